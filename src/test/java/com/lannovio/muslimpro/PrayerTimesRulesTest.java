package com.lannovio.muslimpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannovio.muslimpro.classes.AthanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.ids.core.utils.HijriDate;
import app.ids.core.utils.MiladiDate;
import app.ids.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesRulesTest {

    public final Calendar day = HomeScreenTest.day(2015, 7, 12);

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.latitude = "35.7750";
        preferences.longitude = "-78.6336";
        preferences.timeZone = "-4";
        AthanService.timeSettings.hourFormat = 24;
    }

    public AthanService.DaySchedule times(String authority, String madhhab, String asrMethod) {
        AppPreferences.getInstance().authority = authority;
        AppPreferences.getInstance().madhhab = madhhab;
        AppPreferences.getInstance().asrMethod = asrMethod;
        AthanService.calculate(day);
        return AthanService.prayerTimes;
    }

    @Test
    public void eachAuthorityUsesItsOwnAngles() {
        AthanService.DaySchedule league = times("MuslimWorldLeague", "shafi3i", "standard");
        AthanService.DaySchedule karachi = times("UnivOfIslamicScincesKarachi", "shafi3i", "standard");
        AthanService.DaySchedule france = times("FederationofIslamicOrganizationsinFrance", "shafi3i", "standard");
        AthanService.DaySchedule gulf = times("GulfRegion", "shafi3i", "standard");
        AthanService.DaySchedule ummAlQura = times("UmmAlQuraUniv", "shafi3i", "standard");
        assertEquals(league.fajr, karachi.fajr);
        assertTrue(karachi.ishaa > league.ishaa);
        // 12 degrees for both: a later Fajr and an earlier Isha, not Isha 12 minutes after Maghrib
        assertTrue(france.fajr > league.fajr && france.ishaa < league.ishaa && france.ishaa > france.maghrib + 12);
        assertEquals(gulf.maghrib + 90, gulf.ishaa);
        assertEquals(ummAlQura.maghrib + 90, ummAlQura.ishaa);
        assertEquals(league.ishaa, times("anything else", "shafi3i", "standard").ishaa);
    }

    @Test
    public void hanafiDelaysAsrOnlyAndSummerTimeMovesEveryTimeAnHour() {
        AthanService.DaySchedule shafii = times("IslamicSocietyOfNorthAmerica", "shafi3i", "standard");
        AthanService.DaySchedule hanafi = times("IslamicSocietyOfNorthAmerica", "hanafi", "standard");
        AthanService.DaySchedule summer = times("IslamicSocietyOfNorthAmerica", "hanafi", "sayfi");
        assertTrue(hanafi.asr > shafii.asr);
        assertEquals(shafii.fajr, hanafi.fajr);
        assertEquals(shafii.maghrib, hanafi.maghrib);
        int[] standard = {hanafi.fajr, hanafi.duhr, hanafi.asr, hanafi.maghrib, hanafi.ishaa};
        int[] sayfi = {summer.fajr, summer.duhr, summer.asr, summer.maghrib, summer.ishaa};
        for (int i = 0; i < standard.length; i++) {
            assertEquals(standard[i] + 60, sayfi[i]);
        }
    }

    @Test
    public void timesShowInTheChosenHourFormatAndZonesReadInBothStoredForms() {
        assertEquals("00:05", AthanService.format(5));
        assertEquals("13:05", AthanService.format(13 * 60 + 5));
        AthanService.timeSettings.hourFormat = 12;
        assertEquals("12:05 AM", AthanService.format(5));
        assertEquals("12:30 PM", AthanService.format(12 * 60 + 30));
        assertEquals("1:05 PM", AthanService.format(13 * 60 + 5));

        assertEquals(330, AthanService.zoneMinutes("05.30"));
        assertEquals(330, AthanService.zoneMinutes("5.5"));
        assertEquals(-270, AthanService.zoneMinutes("-04.30"));
        assertEquals(-180, AthanService.zoneMinutes("-3.0"));
    }

    @Test
    public void datesShowTheGregorianAndTheHijriDay() throws Exception {
        Calendar newYear = HomeScreenTest.day(2024, 7, 7);
        assertEquals("Sunday, 7 July 2024", new MiladiDate(newYear, RuntimeEnvironment.getApplication()).getDateText());
        assertEquals("1 Muharram 1446 AH", new HijriDate(newYear, RuntimeEnvironment.getApplication()).getDateText());
    }
}
