/*
 * Abstract base for the app's dialog fragments, built on AppCompatDialogFragment.
 */
package com.allara.live.weather.widget.channel.ui.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Only delegates to the superclass; subclasses override it to set up their views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
