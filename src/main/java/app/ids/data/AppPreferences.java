/*
 * Holds every user setting as a string field on one lazily created shared instance. load copies
 * the SharedPreferences values over the fields, and save writes all of them back under the same
 * keys. Callers load before reading and save after changing a field. load overwrites any change
 * made in memory since the last save, and such a change is also gone at the next process start.
 */
package app.ids.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, one shared instance, kept in SharedPreferences between runs. The defaults
 * are a real place (Mecca) so prayer times and the qibla work before anything is chosen.
 */
public class AppPreferences {

    public static AppPreferences instance;

    public String language = "en";
    public String authority = "UmmAlQuraUniv";
    public String asrMethod = "standard";
    public String madhhab = "shafi3i";
    public String customText = "";
    public String locale = "en";
    public String country = "Saudi Arabia";
    public String city = "Mecca";
    /**
     * Coordinates are decimal degrees kept as text, unlike the countries database, which stores
     * them as integers times 10000.
     */
    public String longitude = "39.8262";
    public String latitude = "21.4225";
    /**
     * Kept as text; the settings time zone dialog reads it through AthanService.zoneMinutes.
     */
    public String timeZone = "3";
    public String reciter = "ali_ben_ahmed_mala";
    public String timeFormat = "24";

    /**
     * Synchronized, so two threads calling this first at the same moment cannot create two
     * instances; every later call returns the same object.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * Reads the stored settings into the shared instance; a setting never stored keeps its
     * default.
     */
    public void load(Context context) {
        SharedPreferences stored = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        language = stored.getString("language", language);
        authority = stored.getString("authority", authority);
        asrMethod = stored.getString("asrMethod", asrMethod);
        madhhab = stored.getString("madhhab", madhhab);
        customText = stored.getString("customText", customText);
        locale = stored.getString("locale", locale);
        country = stored.getString("country", country);
        city = stored.getString("city", city);
        longitude = stored.getString("longitude", longitude);
        latitude = stored.getString("latitude", latitude);
        timeZone = stored.getString("timeZone", timeZone);
        reciter = stored.getString("reciter", reciter);
        timeFormat = stored.getString("timeFormat", timeFormat);
    }

    public void save(Context context) {
        // apply writes in the background, but the shared instance already holds the new values, so
        // readers in this process see them at once.
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit()
                .putString("language", language)
                .putString("authority", authority)
                .putString("asrMethod", asrMethod)
                .putString("madhhab", madhhab)
                .putString("customText", customText)
                .putString("locale", locale)
                .putString("country", country)
                .putString("city", city)
                .putString("longitude", longitude)
                .putString("latitude", latitude)
                .putString("timeZone", timeZone)
                .putString("reciter", reciter)
                .putString("timeFormat", timeFormat)
                .apply();
    }
}
