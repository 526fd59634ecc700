/*
 * Turns a RadioGroup checked-change event into a RadioCheckedCallback call that starts with the
 * position fixed at construction, so a shared callback knows which item's group changed.
 */
package com.allara.live.weather.widget.channel.callbacks.generated;

import android.widget.RadioGroup;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final RadioCheckedListener.RadioCheckedCallback callback;

    final int position;

    public RadioCheckedListener(RadioCheckedListener.RadioCheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group and checked id pass through unchanged; the stored position is the only thing
        // added.
        callback.onRadioChecked(position, group, checkedId);
    }

    public interface RadioCheckedCallback {
        void onRadioChecked(int position, RadioGroup group, int checkedId);
    }
}
