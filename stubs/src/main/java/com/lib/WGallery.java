// Replacement for the com.lib gallery view: the framework Gallery.
package com.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class WGallery extends Gallery {

    public WGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
