package com.lannovio.muslimpro.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily alarm the splash screen schedules and recomputes the prayer times of the new
 * day.
 */
public class RefreshDayServiceManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reloads the saved preferences first, so a place changed in the settings applies from
        // this refresh.
        AthanService.refresh(context);
    }
}
