/*
 * Fills the city label and the five time labels once, at creation. The values come from the saved
 * preferences and from whatever AthanService.prayerTimes holds when the screen opens; nothing here
 * recomputes them.
 */
package com.lannovio.muslimpro.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.classes.AthanService;

import app.ids.data.AppPreferences;
import app.ids.data.ArabicText;

/**
 * Today's five prayer times with their labels, for the saved city.
 */
public class Prayers_Activity extends AppCompatActivity {

    /**
     * The city name is shaped for Arabic in every language; ArabicText leaves a name with no
     * Arabic letters unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers);

        ((TextView) findViewById(R.id.location_city)).setText(ArabicText.convert(AppPreferences.getInstance().city));
        ((TextView) findViewById(R.id.fajrTime)).setText(AthanService.prayerTimes.getFajrTime());
        ((TextView) findViewById(R.id.duhrTime)).setText(AthanService.prayerTimes.getDuhrTime());
        ((TextView) findViewById(R.id.asrTime)).setText(AthanService.prayerTimes.getAsrTime());
        ((TextView) findViewById(R.id.maghribTime)).setText(AthanService.prayerTimes.getMaghribTime());
        ((TextView) findViewById(R.id.ishaaTime)).setText(AthanService.prayerTimes.getIshaaTime());
    }
}
