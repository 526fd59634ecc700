// Stand-in for the ad service's native ad view: shows no ad; reports removal once the user is ad-free.
package com.litetools.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.litetools.ad.manager.AdConsentStore;

public class NativeView extends View {
    private Predicate predicate;
    private Callback callback;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        if (callback != null && AdConsentStore.isAdFree() && (predicate == null || predicate.test())) {
            callback.onAdRemoved();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public interface Predicate {
        boolean test();
    }

    public interface Callback {
        void onAdRemoved();
    }
}
