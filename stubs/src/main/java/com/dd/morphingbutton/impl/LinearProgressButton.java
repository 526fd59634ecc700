// Replacement for the morphing-button library's LinearProgressButton: a plain Button.
package com.dd.morphingbutton.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LinearProgressButton extends Button {

    public LinearProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
