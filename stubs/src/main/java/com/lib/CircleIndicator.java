// Replacement for the com.lib page indicator: the app only places it in a layout and calls none of its members.
package com.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
