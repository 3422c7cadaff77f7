/*
 * Drives the settings screen under Robolectric and checks that country and city choices, the time
 * zone picker and manual location entry reach stored preferences and the prayer times other
 * screens show. Each test starts from a fresh preferences singleton, with background tasks run
 * inline so every effect is visible as soon as the main looper idles. The static helpers tap a
 * row, act on the dialog it opens, and confirm or read back times. Tests that change a global such
 * as the default time zone restore it afterwards.
 */
package com.lannovio.muslimpro.activities;

import static com.lannovio.muslimpro.HomeScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.lannovio.muslimpro.HomeScreenTest;
import com.lannovio.muslimpro.MainActivity;
import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.classes.AthanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.TimeZone;

import app.ids.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        // Dropping the singleton forces the next getInstance to build preferences afresh, so no
        // test sees values another test saved.
        AppPreferences.instance = null;
        // Running paused AsyncTasks on the calling thread makes their results land before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static Settings_Activity open() {
        return Robolectric.buildActivity(Settings_Activity.class).setup().get();
    }

    /**
     * Idling the main looper lets the click's dialog be shown, so the latest dialog is the one
     * this row opened.
     */
    static AlertDialog tap(Settings_Activity activity, int row) {
        activity.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the row, then the dialog's item with this label. */
    static void pick(Settings_Activity activity, int row, String label) {
        AlertDialog dialog = tap(activity, row);
        // The labels are read from the list itself, so the position follows whatever order the
        // dialog uses; a missing label gives index -1.
        String[] items = new String[dialog.getListView().getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = dialog.getListView().getItemAtPosition(i).toString();
        }
        shadowOf(dialog.getListView()).performItemClick(Arrays.asList(items).indexOf(label));
        ShadowLooper.idleMainLooper();
    }

    /**
     * A custom text row reads only the first input; any other row needs two, country then city, or
     * the second index is out of range.
     */
    static void confirm(Settings_Activity activity, int row, String... inputs) {
        AlertDialog dialog = tap(activity, row);
        if (row == R.id.row_custom_text) {
            activity.customTextInput.setText(inputs[0]);
        } else {
            activity.countryEdit.setText(inputs[0]);
            activity.cityEdit.setText(inputs[1]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The home screen and the prayers screen as they are built after the service's computation. */
    static String homeAndPrayers() {
        // Refreshing first makes both activities build from the service's newly computed times,
        // not from a previous test's.
        AthanService.refresh(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Prayers_Activity prayers = Robolectric.buildActivity(Prayers_Activity.class).setup().get();
        return ((TextView) home.findViewById(R.id.location_city)).getText() + " " + ((TextView) home.findViewById(R.id.fajrTime)).getText()
                + " / " + ((TextView) prayers.findViewById(R.id.location_city)).getText() + " " + ((TextView) prayers.findViewById(R.id.fajrTime)).getText();
    }

    @Test
    public void countryThenCityMovesThePrayerTimes() throws Exception {
        String mecca = homeAndPrayers();
        // Settings is reached from the home card here and not opened directly, so the navigation
        // is tested as well.
        Settings_Activity settings = HomeScreenTest.fromCard(R.id.imageView);
        assertEquals("Saudi Arabia", text(settings, R.id.countryText));

        pick(settings, R.id.row_country, "United Kingdom");
        // Picking a country opens a second dialog with that country's cities, which becomes the
        // latest dialog.
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Birmingham", cities.getListView().getItemAtPosition(0));
        shadowOf(cities.getListView()).performItemClick(Arrays.asList(settings.cityNames).indexOf("London"));

        assertEquals("United Kingdom", text(settings, R.id.countryText));
        assertEquals("London", text(settings, R.id.cityText));
        assertEquals("United Kingdom/London", text(settings, R.id.locationText));
        String london = homeAndPrayers();
        // The back-reference requires the same fajr time on both screens, and both must show
        // London.
        assertTrue(london, london.matches("London (\\S+) / London \\1"));
        assertNotEquals(mecca.split(" ")[1], london.split(" ")[1]);
        // Resetting the singleton makes the next activity read the choice back from stored
        // preferences, proving it was saved.
        AppPreferences.instance = null;
        assertEquals("United Kingdom London", text(open(), R.id.countryText) + " " + text(open(), R.id.cityText));
    }

    /** The fajr, dhuhr and maghrib the prayers screen shows on 12 December 2026. */
    static String shown() {
        AthanService.refresh(RuntimeEnvironment.getApplication());
        // Fixing the day keeps the expected times stable whatever day the test runs on.
        AthanService.calculate(HomeScreenTest.day(2026, 12, 12));
        Prayers_Activity prayers = Robolectric.buildActivity(Prayers_Activity.class).setup().get();
        return text(prayers, R.id.fajrTime) + " " + text(prayers, R.id.duhrTime) + " " + text(prayers, R.id.maghribTime);
    }

    @Test
    public void zonePickedInThePickerGivesTheTimesOfTheStoredZone() {
        // Kathmandu, UTC+5:45, in the "hh.mm" form ManualLocationConfirmListener stores
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.latitude = "27.7172";
        preferences.longitude = "85.3240";
        preferences.timeZone = "05.45";
        preferences.timeFormat = "12";
        preferences.save(RuntimeEnvironment.getApplication());
        Settings_Activity settings = open();
        // computed apart from the app: 05:18:58, 11:57:18 and 17:09:49
        assertEquals("5:19 AM 11:57 AM 5:10 PM", shown());

        // The picker shows decimal hours, so the stored 05.45 appears as 5.75; half buttons move
        // by 0.5 and full buttons by 1, ending back at 5.75.
        assertEquals("5.75 6.25 5.75 6.75 5.75", pickZone(settings, R.id.pickerUpHalf, R.id.pickerDownHalf,
                R.id.pickerUpButton, R.id.pickerDownButton));
        // OK on an unchanged value stores the same hh.mm string and leaves the times as they were.
        assertEquals("05.45 5:19 AM 11:57 AM 5:10 PM", text(settings, R.id.timeZoneText) + " " + shown());
        // seven hours up: "12.75" must not be read as 12 h 75 min
        int up = R.id.pickerUpButton;
        assertEquals("5.75 6.75 7.75 8.75 9.75 10.75 11.75 12.75", pickZone(settings, up, up, up, up, up, up, up));
        // Seven hours later each time moves by seven: 5:19 AM becomes 12:19 PM and 5:10 PM becomes
        // 12:10 AM.
        assertEquals("12.45 12:19 PM 6:57 PM 12:10 AM", text(settings, R.id.timeZoneText) + " " + shown());
        // past the top of the picker (14) the value goes back to 0
        assertEquals("12.75 13.75 0.0", pickZone(settings, up, up));
        // Zone 0 takes off 5 h 45 min: 5:19 AM becomes 11:34 PM of the day before, 11:57 AM
        // becomes 6:12 AM.
        assertEquals("00.00 11:34 PM 6:12 AM 11:25 AM", text(settings, R.id.timeZoneText) + " " + shown());
    }

    /** Opens the time zone picker, presses its buttons, then OK; returns each value it showed. */
    static String pickZone(Settings_Activity settings, int... buttons) {
        AlertDialog picker = tap(settings, R.id.row_time_zone);
        StringBuilder shown = new StringBuilder(settings.pickerValueText.getText());
        for (int button : buttons) {
            picker.findViewById(button).performClick();
            shown.append(' ').append(settings.pickerValueText.getText());
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shown.toString();
    }

    @Test
    public void manualLocationStoresTheDevicePlaceAndEmptyInputsKeepWhatTheListenersSay() {
        TimeZone zone = TimeZone.getDefault();
        // A half-hour offset checks that the stored zone is built from the device's zone with its
        // minutes, here -03.30.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        try {
            // Without the granted permission the activity could not read the last known location
            // set below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // the device is in St. John's, Newfoundland, at UTC-3:30
            Location device = new Location(LocationManager.GPS_PROVIDER);
            device.setLatitude(47.5615);
            device.setLongitude(-52.7126);
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, device);
            Settings_Activity settings = open();

            tap(settings, R.id.row_location);
            settings.countryEdit.setText("Canada");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The negative button discards the typed country, so the default city stays.
            assertEquals("Mecca", AppPreferences.getInstance().city);

            // Confirming copies the device's coordinates and zone into preferences together with
            // the typed names.
            confirm(settings, R.id.row_location, "Canada", "St. John's");
            AppPreferences preferences = AppPreferences.getInstance();
            assertEquals("Canada|St. John's|47.5615|-52.7126|-03.30", String.join("|", preferences.country, preferences.city,
                    preferences.latitude, preferences.longitude, preferences.timeZone));
            // computed apart from the app: Fajr 05:44:12, Maghrib 16:09:25
            assertTrue(shown(), shown().matches("05:44 \\S+ 16:09"));
            // A new home screen shows the confirmed city, so the change outlives the settings
            // screen.
            assertEquals("St. John's", text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.location_city));

            // A blank country and an empty city are both stored as none, while the coordinates
            // stay.
            confirm(settings, R.id.row_location, " ", "");
            // With no names, the location line falls back to the coordinates, followed by a space.
            assertEquals("47.5615/-52.7126 ", text(settings, R.id.locationText));
            assertEquals("none none", preferences.country + " " + preferences.city);

            confirm(settings, R.id.row_custom_text, "Bismillah");
            // An empty custom text leaves the stored text as it was but clears the view, so screen
            // and preferences differ here.
            confirm(settings, R.id.row_custom_text, "");
            assertEquals("Bismillah", preferences.customText);
            assertEquals("", text(settings, R.id.customTextView));
        } finally {
            // The default zone is process-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
