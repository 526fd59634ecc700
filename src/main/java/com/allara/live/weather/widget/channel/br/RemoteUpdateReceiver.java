/*
 * Broadcast receiver that asks WorkScheduler to schedule an update when the screen turns on; every
 * other action is ignored.
 */
package com.allara.live.weather.widget.channel.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allara.live.weather.widget.channel.work.WorkScheduler;

public class RemoteUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            WorkScheduler.getInstance().scheduleUpdate();
        }
    }
}
