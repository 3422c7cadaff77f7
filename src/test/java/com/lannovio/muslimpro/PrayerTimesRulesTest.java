/*
 * Checks the prayers screen against calculation rules. Each run of shown stores an authority,
 * madhhab and Asr method, refreshes AthanService and calculates the shared day. It then reads the
 * five times off a new Prayers_Activity as minutes after midnight, so whole settings can be
 * compared by simple arithmetic. Before each test, the preferences singleton is rebuilt and placed
 * at latitude 35.775, longitude -78.6336, UTC-4.
 */
package com.lannovio.muslimpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lannovio.muslimpro.activities.Prayers_Activity;
import com.lannovio.muslimpro.classes.AthanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.ids.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesRulesTest {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Not final, because the Tehran check moves it to another day before its last call to shown.
     */
    Calendar day = HomeScreenTest.day(2015, 7, 12);

    @Before
    public void setUp() {
        // Nulled so that getInstance is not handed the object an earlier test changed.
        AppPreferences.instance = null;
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.latitude = "35.7750";
        preferences.longitude = "-78.6336";
        preferences.timeZone = "-4";
    }

    /** The five times the prayers screen shows for the day, in minutes after midnight. */
    int[] shown(String authority, String madhhab, String asrMethod) {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.authority = authority;
        preferences.madhhab = madhhab;
        preferences.asrMethod = asrMethod;
        // The order holds for every call: save the settings, refresh the service, calculate the
        // day, and only then build the activity, so the labels show times for these settings.
        preferences.save(context);
        AthanService.refresh(context);
        AthanService.calculate(day);
        Prayers_Activity prayers = Robolectric.buildActivity(Prayers_Activity.class).setup().get();
        int[] ids = {R.id.fajrTime, R.id.duhrTime, R.id.asrTime, R.id.maghribTime, R.id.ishaaTime};
        int[] minutes = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each label must be exactly "H:MM" in 24-hour form; for example "20:07" gives 20*60+7
            // = 1207. A suffix such as "PM" would make parseInt throw.
            String[] time = HomeScreenTest.text(prayers, ids[i]).split(":");
            minutes[i] = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
        }
        return minutes;
    }

    /**
     * Indexes into the array from shown, in the order of ids; Duhr (index 1) has no name because
     * no assertion reads it.
     */
    static final int FAJR = 0, ASR = 2, MAGHRIB = 3, ISHA = 4;

    @Test
    public void eachAuthorityUsesItsOwnAngles() {
        int[] league = shown("MuslimWorldLeague", "shafi3i", "standard");
        int[] karachi = shown("UnivOfIslamicScincesKarachi", "shafi3i", "standard");
        int[] france = shown("FederationofIslamicOrganizationsinFrance", "shafi3i", "standard");
        int[] gulf = shown("GulfRegion", "shafi3i", "standard");
        int[] ummAlQura = shown("UmmAlQuraUniv", "shafi3i", "standard");
        // Karachi must match the League at Fajr but put Isha later.
        assertEquals(league[FAJR], karachi[FAJR]);
        assertTrue(karachi[ISHA] > league[ISHA]);
        // 12 degrees for both: a later Fajr and an earlier Isha, not Isha 12 minutes after Maghrib
        assertTrue(france[FAJR] > league[FAJR] && france[ISHA] < league[ISHA] && france[ISHA] > france[MAGHRIB] + 12);
        // Gulf Region and Umm al-Qura put Isha a fixed 90 minutes after Maghrib; for example,
        // Maghrib at 1220 minutes (20:20) gives Isha at 1310 (21:50).
        assertEquals(gulf[MAGHRIB] + 90, gulf[ISHA]);
        assertEquals(ummAlQura[MAGHRIB] + 90, ummAlQura[ISHA]);
        // An unrecognised authority name must give the League's Isha.
        assertEquals(league[ISHA], shown("anything else", "shafi3i", "standard")[ISHA]);

        // Tehran puts Maghrib with the sun 4.5 degrees below the horizon, not at sunset (16:51);
        // computed apart from the app for 12 December 2026: Maghrib 17:11:43, Isha 18:02:12
        AppPreferences.getInstance().latitude = "35.69";
        AppPreferences.getInstance().longitude = "51.39";
        AppPreferences.getInstance().timeZone = "03.30";
        day = HomeScreenTest.day(2026, 12, 12);
        int[] tehran = shown("InstituteOfGeophysicsUniversityOfTehran", "shafi3i", "standard");
        // Maghrib at 17:11:43 must show as 17:12 and Isha at 18:02:12 as 18:02, so seconds are
        // rounded to the nearest minute rather than cut off or rounded up.
        assertEquals(17 * 60 + 12, tehran[MAGHRIB]);
        assertEquals(18 * 60 + 2, tehran[ISHA]);
    }

    @Test
    public void hanafiDelaysAsrOnlyAndSummerTimeMovesEveryTimeAnHour() {
        // All three runs use one authority, so any difference comes only from the madhhab or the
        // Asr method setting.
        int[] shafii = shown("IslamicSocietyOfNorthAmerica", "shafi3i", "standard");
        int[] hanafi = shown("IslamicSocietyOfNorthAmerica", "hanafi", "standard");
        int[] summer = shown("IslamicSocietyOfNorthAmerica", "hanafi", "sayfi");
        assertTrue(hanafi[ASR] > shafii[ASR]);
        assertEquals(shafii[FAJR], hanafi[FAJR]);
        assertEquals(shafii[MAGHRIB], hanafi[MAGHRIB]);
        // "sayfi" must add exactly 60 minutes to all five times, Asr included.
        for (int i = 0; i < hanafi.length; i++) {
            assertEquals(hanafi[i] + 60, summer[i]);
        }
    }
}
