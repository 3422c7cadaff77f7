/*
 * Tests the launch, the home screen and its buttons under Robolectric. It also holds helpers that
 * other screen tests import: day, text, next and fromCard. Two statics are shared: the preferences
 * singleton and AthanService's time settings and times. Each test resets them first, and the
 * expected times rely on preferences being saved before AthanService.refresh or the service's
 * onCreate loads and computes them.
 */
package com.lannovio.muslimpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lannovio.muslimpro.activities.Prayers_Activity;
import com.lannovio.muslimpro.activities.SplashScreen_Activity;
import com.lannovio.muslimpro.classes.AthanService;
import com.lannovio.muslimpro.classes.RefreshDayServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ids.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    public Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // These are statics, so without the reset one test's place or hour format would carry into
        // the next.
        AppPreferences.instance = null;
        AthanService.timeSettings.hourFormat = 24;
    }

    /** Raleigh, NC, with the ISNA method and the Hanafi Asr, at UTC-4 (values known for 2015-07-12). */
    public void saveRaleigh(String timeFormat) {
        // In zoneMinutes, "-4" takes the decimal branch and gives -4 × 60 = -240 minutes. "hanafi"
        // selects the Hanafi Asr.
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.city = "Raleigh";
        preferences.latitude = "35.7750";
        preferences.longitude = "-78.6336";
        preferences.timeZone = "-4";
        preferences.authority = "IslamicSocietyOfNorthAmerica";
        preferences.madhhab = "hanafi";
        preferences.timeFormat = timeFormat;
        // Saving is needed because refresh loads the stored preferences before computing.
        preferences.save(context);
    }

    public static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, and calculate adds 1 back, so day(2015, 7, 12) computes 12
        // July. calculate reads only the date fields, so the noon hour does not matter.
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds the screen that the activity last started, from its Intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // Taking the intent removes it from the queue, and the class to build is named by the
        // intent's component.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The home screen, with the times the service computed, then the screen its card or button opens. */
    public static <T extends Activity> T fromCard(int card) throws Exception {
        // refresh loads the saved place and format and fills AthanService.prayerTimes before the
        // home screen reads them.
        AthanService.refresh(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(card).performClick();
        return next(home);
    }

    @Test
    public void launchStartsTheServiceSchedulesTheDailyRefreshAndHandsOverToTheHomeScreen() {
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();

        assertEquals(AthanService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // A splash screen in setup is enough to schedule the alarm, so it is the first and only
        // one expected.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The daily refresh fires at one minute past midnight local time, repeating every
        // INTERVAL_DAY.
        assertEquals("00:01", String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        PendingIntent operation = alarm.operation;
        assertEquals(70, shadowOf(operation).getRequestCode());
        assertEquals(RefreshDayServiceManager.class.getName(), shadowOf(operation).getSavedIntent().getComponent().getClassName());

        assertFalse(splash.isFinishing());
        // Before 150 ms pass the splash is still open, and the delayed hand-off then finishes it
        // and starts MainActivity.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void homeShowsTheTimesTheServiceComputedForTheSavedPlace() {
        saveRaleigh("12");
        // onCreate calls refresh, which loads the saved "12" and so sets the 12-hour format.
        Robolectric.buildService(AthanService.class).create();
        // Recomputing for a fixed date makes the times testable. Fajr at 08:42 UTC is 522 minutes,
        // and 522 - 240 = 282, which formats as "4:42 AM". Maghrib at 00:32 UTC the next day is 32
        // - 240 = -208. minuteOfDay wraps that to 1232, which is "8:32 PM".
        AthanService.calculate(day(2015, 7, 12));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Raleigh", text(home, R.id.location_city));
        assertEquals("Fajr", text(home, R.id.fajr_label));
        assertEquals("4:42 AM", text(home, R.id.fajrTime));
        assertEquals("1:21 PM", text(home, R.id.duhrTime));
        assertEquals("6:22 PM", text(home, R.id.asrTime));
        assertEquals("8:32 PM", text(home, R.id.maghribTime));
        assertEquals("9:57 PM", text(home, R.id.ishaaTime));
        // today's dates, as java.time (Umm al-Qura for the Hijri date) gives them
        HijrahDate hijri = HijrahDate.now();
        // The Hijri text is the day, a month name without digits, the year and "AH".
        assertTrue(text(home, R.id.hijri_time).matches(hijri.get(ChronoField.DAY_OF_MONTH) + " \\D+ " + hijri.get(ChronoField.YEAR) + " AH"));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.US)), text(home, R.id.miladi_time));
        assertFalse(text(home, R.id.tvQuotation).isEmpty());
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);

        home.findViewById(R.id.card1).performClick();
        // card1 starts Prayers_Activity, which shows the same city and times.
        Prayers_Activity prayers = Robolectric.buildActivity(Prayers_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Raleigh 4:42 AM 9:57 PM", text(prayers, R.id.location_city) + " " + text(prayers, R.id.fajrTime) + " " + text(prayers, R.id.ishaaTime));

        // 24-hour format, and the daily refresh after the place changed in the settings
        AthanService.timeSettings.hourFormat = 24;
        // The format is read when a screen is built, so a new home screen shows minute 282 as
        // "04:42".
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("04:42", text(home, R.id.fajrTime));
        AppPreferences.getInstance().city = "Mecca";
        AppPreferences.getInstance().latitude = "21.4225";
        AppPreferences.getInstance().longitude = "39.8262";
        // "3" is 180 minutes, and the other preferences, Hanafi and ISNA, stay as saved.
        AppPreferences.getInstance().timeZone = "3";
        AppPreferences.getInstance().save(context);
        // The receiver only calls refresh, which reloads the saved Mecca values and computes
        // today's date, not 2015.
        new RefreshDayServiceManager().onReceive(context, new Intent());
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Mecca", text(home, R.id.location_city));
        // Because the date is today, the expected value is read from prayerTimes rather than
        // written out.
        assertEquals(AthanService.prayerTimes.getFajrTime(), text(home, R.id.fajrTime));
        assertFalse(text(home, R.id.fajrTime).equals("04:42"));
    }

    @Test
    public void topButtonsOpenTheirScreensAndBackAsksBeforeLeaving() {
        AthanService.refresh(context);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dropping earlier started intents makes each read below belong to the click just before
        // it.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.alam).performClick();
        assertEquals(Prayers_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share intent is a chooser, and the text to share sits in the intent it wraps.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("id=com.lannovio.muslimpro"));
        home.findViewById(R.id.update).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.contract).performClick();
        assertEquals("mailto", shadowOf(home).getNextStartedActivity().getData().getScheme());

        // Back does not finish the home screen; it shows an exit dialog.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        // donate opens the messaging app's composer
        exit.findViewById(R.id.donate_us).performClick();
        Intent donate = shadowOf(home).getNextStartedActivity();
        // Action and scheme are joined so one assertion checks both.
        assertEquals(Intent.ACTION_SENDTO + " smsto", donate.getAction() + " " + donate.getData().getScheme());
        // Cancel closes the dialog and leaves the home screen open.
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // A second back, and okay this time, finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay).performClick();
        assertTrue(home.isFinishing());
    }
}
