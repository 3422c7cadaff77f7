package com.lannovio.muslimpro.classes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ids.data.AppPreferences;

/**
 * Computes today's five prayer times for the saved place and settings; the screens read them from
 * the static prayerTimes.
 */
public class AthanService extends Service {

    /**
     * Null until the first calculate. Each calculate swaps in a whole new schedule, so a reader
     * holding the old one keeps five times of the same day.
     */
    public static DaySchedule prayerTimes;
    /**
     * Shared by every DaySchedule. Its getters read hourFormat when called, so changing it changes
     * the text without recomputing.
     */
    public static TimeSettings timeSettings = new TimeSettings();

    @Override
    public void onCreate() {
        super.onCreate();
        // Computes at creation, so the screens find times as soon as the service has been created.
        refresh(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Loads the saved preferences, then recomputes today's times from them.
     */
    public static void refresh(Context context) {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.load(context);
        // Any value other than "12", null included, gives the 24-hour format.
        timeSettings.hourFormat = "12".equals(preferences.timeFormat) ? 12 : 24;
        // Today by the device's calendar. Only its year, month and day are used.
        calculate(Calendar.getInstance());
    }

    /**
     * Computes the times of the given day from the preferences held in memory: the coordinates,
     * the authority's angles, the madhhab's Asr shadow, the time zone offset and, for "sayfi",
     * summer time (one hour later).
     */
    public static void calculate(Calendar day) {
        AppPreferences preferences = AppPreferences.getInstance();
        // A null or non-numeric latitude or longitude throws here, before prayerTimes is replaced.
        Coordinates coordinates = new Coordinates(Double.parseDouble(preferences.latitude),
                Double.parseDouble(preferences.longitude));
        CalculationParameters parameters = parametersOf(preferences.authority);
        // Anything but "hanafi", in any letter case and including null, gives the Shafi Asr.
        parameters.madhab = "hanafi".equalsIgnoreCase(preferences.madhhab) ? Madhab.HANAFI : Madhab.SHAFI;
        // Calendar months run 0 to 11, while DateComponents takes 1 to 12.
        DateComponents date = new DateComponents(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
        PrayerTimes times = new PrayerTimes(coordinates, date, parameters);
        // The offset comes from the saved zone, not the device's. "-4" gives -240 minutes, or -180
        // with "sayfi".
        int offset = zoneMinutes(preferences.timeZone) + ("sayfi".equalsIgnoreCase(preferences.asrMethod) ? 60 : 0);
        Date maghrib = times.maghrib;
        // Tehran and Qum put Maghrib when the sun is 4.5 and 4 degrees below the horizon: adhan has
        // no Maghrib angle, so it is the Isha of the same day computed with that angle
        double maghribAngle = "InstituteOfGeophysicsUniversityOfTehran".equals(preferences.authority) ? 4.5
                : "ShiaIthnaAshariLevaInstituteQum".equals(preferences.authority) ? 4.0 : 0;
        if (maghribAngle > 0) {
            // Only the isha of this second computation is used, so its Asr setting does not
            // matter.
            maghrib = new PrayerTimes(coordinates, date, new CalculationParameters(parameters.fajrAngle, maghribAngle)).isha;
        }
        prayerTimes = new DaySchedule(minuteOfDay(times.fajr, offset), minuteOfDay(times.dhuhr, offset),
                minuteOfDay(times.asr, offset), minuteOfDay(maghrib, offset), minuteOfDay(times.isha, offset));
    }

    /**
     * The calculation parameters of each authority key the settings store; an unknown key is the
     * Muslim World League's.
     */
    public static CalculationParameters parametersOf(String authority) {
        // Keys match exactly and case-sensitively as stored. A null key throws
        // NullPointerException.
        switch (authority) {
            case "UmmAlQuraUniv":
                return CalculationMethod.UMM_AL_QURA.getParameters();
            case "EgytionGeneralAuthorityofSurvey":
                return CalculationMethod.EGYPTIAN.getParameters();
            case "UnivOfIslamicScincesKarachi":
                return CalculationMethod.KARACHI.getParameters();
            case "IslamicSocietyOfNorthAmerica":
                return CalculationMethod.NORTH_AMERICA.getParameters();
            case "FederationofIslamicOrganizationsinFrance":
                // The two numbers are the Fajr and Isha angles, in degrees below the horizon.
                return new CalculationParameters(12.0, 12.0);
            case "TheMinistryofAwqafandIslamicAffairsinKuwait":
                return CalculationMethod.KUWAIT.getParameters();
            case "InstituteOfGeophysicsUniversityOfTehran":
                return new CalculationParameters(17.7, 14.0);
            case "ShiaIthnaAshariLevaInstituteQum":
                return new CalculationParameters(16.0, 14.0);
            case "GulfRegion":
                // Isha a fixed 90 minutes after Maghrib
                return new CalculationParameters(19.5, 90);
            case "Qatar":
                return CalculationMethod.QATAR.getParameters();
            case "MajlisUgamaIslamSingapuraSingapore":
                return CalculationMethod.SINGAPORE.getParameters();
            case "DirectorateOfReligiousAffairsTurkey":
                return new CalculationParameters(18.0, 17.0);
            case "SpiritualAdministrationOfMuslimsOfRussia":
                return new CalculationParameters(16.0, 15.0);
            default:
                return CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        }
    }

    /**
     * The offset from UTC in minutes, stored as hours and minutes ("05.45", "-04.30": two-digit
     * hours, a point, two-digit minutes) or as decimal hours ("3", "5.75").
     */
    public static int zoneMinutes(String timeZone) {
        String zone = timeZone.trim();
        int point = zone.indexOf('.');
        // Sign and hours are taken apart because parsing "-04" gives -4, and -4 * 60 + 30 would be
        // -210. "-04.30" gives -(4 * 60 + 30) = -270, and "05.45" gives 345.
        if (zone.matches("-?\\d\\d\\.\\d\\d")) {
            int minutes = Math.abs(Integer.parseInt(zone.substring(0, point))) * 60
                    + Integer.parseInt(zone.substring(point + 1));
            return zone.startsWith("-") ? -minutes : minutes;
        }
        // Everything else is read as decimal hours: "5.75" gives 345, "-4" gives -240 and "5.45"
        // gives 327. Text that does not parse throws NumberFormatException.
        return (int) Math.round(Double.parseDouble(zone) * 60);
    }

    public static int minuteOfDay(Date time, int offsetMinutes) {
        // Epoch milliseconds are rounded to the nearest minute. Since the epoch counts whole days
        // of 1440 minutes, the remainder below is the UTC minute of day shifted by the offset.
        long minutes = Math.round(time.getTime() / 60000.0) + offsetMinutes;
        // Java's % keeps the sign, so adding 1440 and taking the remainder again maps -90 to 1350
        // (22:30). The result is always 0 to 1439.
        return (int) (((minutes % 1440) + 1440) % 1440);
    }

    /**
     * A time of day, in minutes after midnight, as text in the chosen hour format.
     */
    public static String format(int minuteOfDay) {
        int hour = minuteOfDay / 60;
        int minute = minuteOfDay % 60;
        if (timeSettings.hourFormat == 12) {
            // Locale.US keeps ASCII digits and AM/PM. Minute 0 shows as "12:00 AM", 720 as "12:00
            // PM" and 1350 as "10:30 PM".
            return String.format(Locale.US, "%d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM");
        }
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /**
     * The five times of one day, in minutes after midnight at the place.
     */
    public static class DaySchedule {
        /**
         * Minutes after local midnight, 0 to 1439, after the zone and summer-time shift.
         */
        public final int fajr, duhr, asr, maghrib, ishaa;

        public DaySchedule(int fajr, int duhr, int asr, int maghrib, int ishaa) {
            this.fajr = fajr;
            this.duhr = duhr;
            this.asr = asr;
            this.maghrib = maghrib;
            this.ishaa = ishaa;
        }

        public String getFajrTime() {
            return format(fajr);
        }

        public String getDuhrTime() {
            return format(duhr);
        }

        public String getAsrTime() {
            return format(asr);
        }

        public String getMaghribTime() {
            return format(maghrib);
        }

        public String getIshaaTime() {
            return format(ishaa);
        }
    }

    public static class TimeSettings {
        /** 12 or 24 */
        public int hourFormat = 24;
    }
}
