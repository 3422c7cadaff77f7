/*
 * Ends the splash screen and opens MainActivity. overridePendingTransition follows startActivity
 * so that the fade-in and fade-out apply to that transition.
 */
package app.settings.listeners;

import android.content.Intent;

import com.lannovio.muslimpro.MainActivity;
import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.SplashScreen_Activity;

public class SplashFinishRunnable implements Runnable {
    public final SplashScreen_Activity activity;

    public SplashFinishRunnable(SplashScreen_Activity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
