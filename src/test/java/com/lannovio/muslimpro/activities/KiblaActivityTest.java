/*
 * Tests the qibla screen. It checks the label built from the saved place, the qibla angle, the
 * dial turn worked out from accelerometer and magnetometer events, and the update when a new
 * location arrives. It also covers the rejection of a last known location at latitude 0, geocoded
 * names used only when both are present, and labels for no sensors, a city of "none", GPS off with
 * no network, and shaped Arabic. setUp resets the shared preferences fields and runs AsyncTasks
 * inline, and open drains the main looper, so every result is in place before assertions.
 */
package com.lannovio.muslimpro.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.animation.RotateAnimation;

import com.lannovio.muslimpro.HomeScreenTest;
import com.lannovio.muslimpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import app.ids.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class KiblaActivityTest {
    /**
     * Expected qibla bearings in degrees for the two places, compared within 0.05.
     */
    static final float NEW_YORK = 58.48f, JAKARTA = 295.15f;
    final Context app = RuntimeEnvironment.getApplication();
    final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    final AppPreferences prefs = AppPreferences.getInstance();

    @Before
    public void setUp() {
        prefs.language = "en";
        prefs.city = "New York";
        prefs.country = "USA";
        prefs.longitude = "-74.0060";
        prefs.latitude = "40.7128";
        // Runs AsyncTask work on the calling thread, so it has finished before open drains the
        // looper for its posted results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Without this, no sensors exist and the screen takes its no-sensor path, which the third test
     * relies on for its first check.
     */
    void compassAndGps(boolean gps) {
        for (int type : new int[]{Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            shadowOf((android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(type));
        }
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Takes longitude first, then latitude; for example, (106.8456, -6.2088) is Jakarta.
     */
    static Location fix(double longitude, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        return location;
    }

    /**
     * setup creates, starts and resumes the screen; idling the looper then runs whatever it
     * posted.
     */
    static Kibla_Activity open(ActivityController<Kibla_Activity> screen) {
        screen.setup();
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    static Kibla_Activity open() {
        return open(Robolectric.buildActivity(Kibla_Activity.class));
    }

    static String label(Kibla_Activity a) {
        return a.locationText.getText().toString();
    }

    @Test
    public void qiblaCardGivesTheSavedPlaceSensorsTurnTheDialAndANewFixMovesIt() throws Exception {
        compassAndGps(true);
        Kibla_Activity a = HomeScreenTest.fromCard(R.id.card4);
        ShadowLooper.idleMainLooper();
        assertEquals("New York - USA", label(a));
        assertEquals(app.getString(R.string.kibla_warning), a.warningText.getText().toString());
        assertEquals(NEW_YORK, a.qiblaAngle, 0.05);
        // Phone flat, top towards magnetic north: the dial turns by the qibla bearing
        shadowOf(a.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(a.accelerometer, new float[]{0, 0, 9.81f}).build());
        shadowOf(a.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(a.magnetometer, new float[]{0, 30, -40}).build());
        RotateAnimation turn = (RotateAnimation) a.imageLayout.getAnimation();
        assertEquals(NEW_YORK, (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0.05);
        // A new location reaches the screen's listener, and the qibla angle must move to Jakarta's
        // bearing.
        shadowOf(lm).simulateLocation(fix(106.8456, -6.2088));
        ShadowLooper.idleMainLooper();
        assertEquals(JAKARTA, a.qiblaAngle, 0.05);
    }

    @Test
    public void zeroFixDiscardedRealFixGeocodedOnlyWithBothNames() {
        compassAndGps(true);
        // A last known location at latitude 0 must be ignored: currentLocation stays null and both
        // angle and label come from the saved New York values.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(50, 0));
        Kibla_Activity a = open();
        assertNull(a.currentLocation);
        assertEquals(NEW_YORK, a.qiblaAngle, 0.05);
        assertEquals("New York - USA", label(a));

        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(106.8456, -6.2088));
        Address place = new Address(Locale.US);
        place.setCountryName("Indonesia");
        // An address with only a country is not used, so the label keeps the saved place; once the
        // locality is set as well, it becomes "Jakarta - Indonesia".
        assertEquals("New York - USA", label(geocoded(place)));
        place.setLocality("Jakarta");
        a = geocoded(place);
        assertEquals("Jakarta - Indonesia", label(a));
        assertEquals(JAKARTA, a.qiblaAngle, 0.05);
    }

    /**
     * The geocoder is swapped in before setup, so any lookup during creation returns only the
     * given address.
     */
    Kibla_Activity geocoded(Address place) {
        ActivityController<Kibla_Activity> screen = Robolectric.buildActivity(Kibla_Activity.class);
        screen.get().geocoder = new Geocoder(app);
        shadowOf(screen.get().geocoder).setFromLocation(Collections.singletonList(place));
        return open(screen);
    }

    @Test
    public void labelsForNoSensorNonePlaceGpsOffAndArabic() {
        // No sensors are registered yet, so both the label and the toast must give the no-sensor
        // message.
        String noSensor = app.getString(R.string.sensor_is_not_exist);
        assertEquals(noSensor, label(open()));
        assertEquals(noSensor, ShadowToast.getTextOfLatestToast());

        compassAndGps(true);
        prefs.city = "none";
        // A city of "none" makes the label show the saved longitude and latitude strings instead
        // of names.
        assertEquals("-74.0060 - 40.7128", label(open()));

        compassAndGps(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // GPS off with no active network appends the gps_is_not_on message on a new line.
        assertEquals("-74.0060 - 40.7128\n" + app.getString(R.string.gps_is_not_on), label(open()));

        prefs.language = "ar";
        prefs.city = "مكة";
        prefs.country = "السعودية";
        Kibla_Activity a = open();
        assertNotNull(a.typeface);
        assertSame(a.typeface, a.locationText.getTypeface());
        // shaped: the letters in their joined presentation forms (U+FE70 on)
        assertTrue(label(a).matches("[\\uFE70-\\uFEFF]+ - [\\uFE70-\\uFEFF]+\\n.*"));
    }
}
