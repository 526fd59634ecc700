/*
 * Receives the intents from AlarmScheduler's weather and alert alarms. IntentService handles them
 * one at a time on a worker thread, and onHandleIntent passes each one to handleUpdate.
 */
package com.allara.live.weather.widget.channel.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class RemoteUpdateService extends IntentService {

    /**
     * AlarmScheduler uses these class-name-prefixed actions, which keeps the two alarm intents
     * distinct.
     */
    public static final String ACTION_UPDATE_DATA = RemoteUpdateService.class.getName() + ".UPDATE_DATA";
    public static final String ACTION_UPDATE_ALERT = RemoteUpdateService.class.getName() + ".ACTION_UPDATE_ALERT";
    private static final String CLASS_NAME = RemoteUpdateService.class.getName();

    public RemoteUpdateService() {
        super("RemoteUpdateService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        handleUpdate(intent);
    }

    private void handleUpdate(Intent intent) {
    }

    private void fetchData() {
    }

    private void checkAlerts() {
    }

}
