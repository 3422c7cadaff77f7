/*
 * Hosts SurahFragment in main_container. The fragment is added only on a fresh start; after
 * recreation, the fragment manager restores the existing fragment, so no second replace is needed.
 */
package com.lannovio.muslimpro.Quran.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;

import app.ui.SurahFragment;

/**
 * The Quran card's screen: the list of surahs.
 */
public class Quran_Main extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_main);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.main_container, new SurahFragment()).commit();
        }
    }
}
