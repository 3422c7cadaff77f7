/*
 * Hosts TafsirFragment with the launching intent's extras as its arguments, under a toolbar whose
 * Up arrow closes the screen.
 */
package com.lannovio.muslimpro.Quran.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.ui.TafsirFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

public class TafsirActivity extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafsir);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle b = getIntent().getExtras();
        // The fragment manager restores the fragment after recreation, so a new one is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment fr = new TafsirFragment();
            fr.setArguments(b);
            ft.replace(R.id.main_container, fr).commit();
        }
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
