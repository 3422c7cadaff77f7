package com.lannovio.muslimpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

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

import app.ids.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static Settings_Activity open() {
        return Robolectric.buildActivity(Settings_Activity.class).setup().get();
    }

    static AlertDialog tap(Settings_Activity activity, int row) {
        activity.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the row, then the dialog's item with this label. */
    static void pick(Settings_Activity activity, int row, String label) {
        AlertDialog dialog = tap(activity, row);
        String[] items = new String[dialog.getListView().getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = dialog.getListView().getItemAtPosition(i).toString();
        }
        shadowOf(dialog.getListView()).performItemClick(Arrays.asList(items).indexOf(label));
        ShadowLooper.idleMainLooper();
    }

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

    static String text(Settings_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home screen and the prayers screen as they are built after the service's computation. */
    static String homeAndPrayers() {
        AthanService.refresh(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Prayers_Activity prayers = Robolectric.buildActivity(Prayers_Activity.class).setup().get();
        return ((TextView) home.findViewById(R.id.location_city)).getText() + " " + ((TextView) home.findViewById(R.id.fajrTime)).getText()
                + " / " + ((TextView) prayers.findViewById(R.id.location_city)).getText() + " " + ((TextView) prayers.findViewById(R.id.fajrTime)).getText();
    }

    @Test
    public void countryThenCityMovesThePrayerTimes() {
        String mecca = homeAndPrayers();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.imageView).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class, intent).setup().get();
        assertEquals("Saudi Arabia", text(settings, R.id.countryText));

        pick(settings, R.id.row_country, "United Kingdom");
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Birmingham", cities.getListView().getItemAtPosition(0));
        shadowOf(cities.getListView()).performItemClick(Arrays.asList(settings.cityNames).indexOf("London"));

        assertEquals("United Kingdom", text(settings, R.id.countryText));
        assertEquals("London", text(settings, R.id.cityText));
        assertEquals("United Kingdom/London", text(settings, R.id.locationText));
        String london = homeAndPrayers();
        assertTrue(london, london.matches("London (\\S+) / London \\1"));
        assertNotEquals(mecca.split(" ")[1], london.split(" ")[1]);
        assertEquals("United Kingdom", AppPreferences.getInstance().country);
    }

    @Test
    public void eachLabelStoresItsKey() {
        for (String language : new String[]{"en", "ar"}) {
            AppPreferences.getInstance().language = language;
            AppPreferences.getInstance().save(RuntimeEnvironment.getApplication());
            Settings_Activity settings = open();
            AppPreferences preferences = AppPreferences.getInstance();
            int[][] lists = {Settings_Activity.AUTHORITIES, Settings_Activity.RECITERS};
            int[] rows = {R.id.row_authority, R.id.row_reciter};
            for (int list = 0; list < 2; list++) {
                for (int label : lists[list]) {
                    pick(settings, rows[list], settings.text(label));
                    String key = list == 0 ? preferences.authority : preferences.reciter;
                    assertEquals(settings.getResources().getResourceEntryName(label), key);
                }
            }
            pick(settings, R.id.row_asr_method, settings.text(R.string.sayfi));
            pick(settings, R.id.row_madhhab, settings.text(R.string.hanafi));
            pick(settings, R.id.row_time_format, settings.getString(R.string.time12or24_12));
            assertEquals("sayfi hanafi 12", preferences.asrMethod + " " + preferences.madhhab + " " + preferences.timeFormat);
            pick(settings, R.id.row_asr_method, settings.text(R.string.standard));
            pick(settings, R.id.row_madhhab, settings.text(R.string.shafi3i));
            pick(settings, R.id.row_time_format, settings.getString(R.string.time12or24_24));
            assertEquals("standard shafi3i 24", preferences.asrMethod + " " + preferences.madhhab + " " + preferences.timeFormat);
            assertEquals(settings.text(R.string.shafi3i), text(settings, R.id.madhhabTextView));

            pick(settings, R.id.row_language, settings.text(R.string.italian));
            assertEquals("it", preferences.language);
            pick(settings, R.id.row_language, settings.text(R.string.french));
            assertEquals("fr", preferences.language);
        }
        Settings_Activity settings = open();
        pick(settings, R.id.row_locale, "fr");
        assertEquals("fr", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        pick(settings, R.id.row_locale, "en");
    }

    @Test
    public void timeZonePickerStepsAndWraps() {
        AppPreferences.getInstance().timeZone = "-04.30";
        AppPreferences.getInstance().save(RuntimeEnvironment.getApplication());
        Settings_Activity settings = open();
        AlertDialog picker = tap(settings, R.id.row_time_zone);
        StringBuilder shown = new StringBuilder(settings.pickerValueText.getText());
        int[] steps = {R.id.pickerUpHalf, R.id.pickerUpButton, R.id.pickerDownButton, R.id.pickerDownHalf, R.id.pickerDownHalf};
        for (int step : steps) {
            picker.findViewById(step).performClick();
            shown.append(' ').append(settings.pickerValueText.getText());
        }
        assertEquals("-4.5 -4.0 -3.0 -4.0 -4.5 -5.0", shown.toString());
        // Past either bound the value goes back to 0; the bounds themselves are reached
        double[][] wraps = {{14, R.id.pickerUpButton, 0}, {14, R.id.pickerUpHalf, 0}, {-12, R.id.pickerDownButton, 0},
                {-12, R.id.pickerDownHalf, 0}, {13.5, R.id.pickerUpHalf, 14}, {-11.5, R.id.pickerDownHalf, -12}};
        for (double[] wrap : wraps) {
            settings.pickerValue = wrap[0];
            picker.findViewById((int) wrap[1]).performClick();
            assertEquals(wrap[2], settings.pickerValue, 0);
        }
        settings.pickerValue = 5;
        picker.findViewById(R.id.pickerUpHalf).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5.5", AppPreferences.getInstance().timeZone);
        assertEquals("5.5", text(settings, R.id.timeZoneText));
    }

    @Test
    public void emptyInputsKeepOrClearWhatTheListenersSay() {
        Settings_Activity settings = open();
        confirm(settings, R.id.row_custom_text, "Bismillah");
        confirm(settings, R.id.row_custom_text, "");
        assertEquals("Bismillah", AppPreferences.getInstance().customText);
        assertEquals("", text(settings, R.id.customTextView));

        tap(settings, R.id.row_location);
        settings.countryEdit.setText("Morocco");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Mecca", AppPreferences.getInstance().city);
        confirm(settings, R.id.row_location, "Morocco", "Rabat");
        assertEquals("Morocco/Rabat ", text(settings, R.id.locationText));
        assertTrue(homeAndPrayers().startsWith("Rabat"));
        confirm(settings, R.id.row_location, " ", "");
        assertEquals("none none", AppPreferences.getInstance().country + " " + AppPreferences.getInstance().city);
    }

    @Test
    public void settingsSurviveARestart() {
        Settings_Activity settings = open();
        pick(settings, R.id.row_time_format, settings.getString(R.string.time12or24_12));
        pick(settings, R.id.row_authority, settings.getString(R.string.MuslimWorldLeague));
        pick(settings, R.id.row_reciter, settings.getString(R.string.mohammad_khalil_raml));
        pick(settings, R.id.row_city, "Medina");
        confirm(settings, R.id.row_custom_text, "Bismillah");

        AppPreferences.instance = null;
        settings = open();
        assertEquals("12 hours|Muslim World League|Mohammad Khalil Raml|Medina|Bismillah",
                String.join("|", text(settings, R.id.timeFormatText), text(settings, R.id.authorityTextView),
                        text(settings, R.id.reciterText), text(settings, R.id.cityText), text(settings, R.id.customTextView)));
        assertTrue(homeAndPrayers().matches("Medina \\d{1,2}:\\d\\d AM / .*"));
    }
}
