/*
 * Hosts AyahWordFragment for the ayahs passed in the launching intent's extras, with the
 * name_translate extra as its title, and keeps the screen awake while the user is active. The
 * keepScreenOn preference, true by default, is read into a static field. onResume applies it to
 * the window, and each user interaction restarts a ten-minute timer on handler whose task clears
 * the flag.
 */
package com.lannovio.muslimpro.Quran.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.WindowManager.LayoutParams;

import androidx.appcompat.widget.Toolbar;

import app.ui.AyahWordFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class AyahWordActivity extends AppCompatActivity {

    /**
     * Static, so the value read by the most recently created instance is shared by every instance.
     */
    public static boolean keepScreenOn;
    public final Handler handler = new Handler();
    public static String translateName;
    // Lets the screen turn off again after a period without user interaction
    public Runnable hideScreenTask = new Runnable() {
        public void run() {
            getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayah);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Expects the intent to carry extras; getExtras gives null otherwise and the next line
        // would throw.
        Bundle b = getIntent().getExtras();
        translateName = b.getString("name_translate");
        getSupportActionBar().setTitle(translateName);
        // After recreation the fragment manager restores the earlier fragment, so adding a new one
        // only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment fr = new AyahWordFragment();
            fr.setArguments(b);
            ft.replace(R.id.main_container, fr).commit();
        }
        keepScreenOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("keepScreenOn", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (keepScreenOn) {
            getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void onUserInteraction() {
        super.onUserInteraction();
        if (keepScreenOn) {
            handler.removeCallbacks(hideScreenTask);
            // 600000 ms is ten minutes; removing the pending task first means only the latest
            // interaction's timer runs.
            handler.postDelayed(hideScreenTask, 600000);
            getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroy() {
        // A pending timer would keep this finished screen for up to ten minutes.
        handler.removeCallbacks(hideScreenTask);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
