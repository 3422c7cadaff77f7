/*
 * Starts AthanService and schedules a daily refresh broadcast unless the service is already
 * running, then posts SplashFinishRunnable to run 150 ms after onCreate.
 */
package com.lannovio.muslimpro.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.classes.AthanService;
import com.lannovio.muslimpro.classes.RefreshDayServiceManager;

import app.settings.listeners.SplashFinishRunnable;

import java.util.Calendar;
import java.util.List;

public class SplashScreen_Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen_activity);

		boolean serviceRunning = false;
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// The running-service scan decides whether startup work is needed, so opening the splash
		// again while AthanService runs neither restarts it nor reschedules the alarm.
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo service : services) {
			if (AthanService.class.getName().equals(service.service.getClassName())) {
				serviceRunning = true;
				break;
			}
		}

		if (!serviceRunning) {
			startService(new Intent(getApplicationContext(), AthanService.class));

			//schedule a daily refresh broadcast one minute after midnight
			AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			Intent alarmIntent = new Intent(getApplicationContext(), RefreshDayServiceManager.class);
			// Request code 70 with this intent names the same PendingIntent each time, so the
			// cancel below drops any earlier refresh alarm before the new one is set.
			PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 70, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmMgr.cancel(refreshPendingIntent);
			// The trigger is today at 00:01:00, keeping the current milliseconds; that time has
			// usually passed, and AlarmManager delivers a past trigger at once, then repeats every
			// INTERVAL_DAY.
			Calendar firstRefresh = Calendar.getInstance();
			firstRefresh.set(Calendar.HOUR_OF_DAY, 0);
			firstRefresh.set(Calendar.MINUTE, 1);
			firstRefresh.set(Calendar.SECOND, 0);

			alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, firstRefresh.getTimeInMillis(), AlarmManager.INTERVAL_DAY, refreshPendingIntent);
		}

		// Continue after a short delay
		new Handler().postDelayed(new SplashFinishRunnable(this), 150);
	}
}
