/*
 * Abstract base for injectable fragments, supplying default answers and shortcuts to the host
 * activity.
 */
package com.allara.live.weather.widget.channel.ui.common;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.allara.live.weather.widget.channel.di.Injectable;

public abstract class BaseFragment extends Fragment implements Injectable {

    /**
     * Layout resource ID of this Fragment, 0 by default.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Defaults to unchecked; subclasses override it.
     */
    public boolean isChecked() {
        return false;
    }

    /**
     * Must be called while attached, because getActivity() returns null otherwise.
     */
    protected final void finishHostActivity() {
        getActivity().finish();
    }

    /**
     * Returns null when the fragment is detached or the host is not an AppCompatActivity.
     */
    protected final AppCompatActivity getAppCompatActivity() {
        if (getActivity() instanceof AppCompatActivity) {
            return (AppCompatActivity) getActivity();
        }
        return null;
    }

}
