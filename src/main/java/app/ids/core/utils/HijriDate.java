/*
 * Formats the moment held by the given Calendar as an Umm al-Qura Hijri date. The month and era
 * names come in the language of the context's current configuration.
 */
package app.ids.core.utils;

import android.content.Context;
import android.icu.text.DateFormatSymbols;
import android.icu.text.SimpleDateFormat;
import android.icu.util.IslamicCalendar;
import android.icu.util.TimeZone;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * The Hijri (Umm al-Qura) date of a day as text in the app's current language, e.g. "22 Jumada II
 * 1448 AH".
 */
public class HijriDate {

    public final Calendar calendar;
    public final Context context;

    public HijriDate(Calendar calendar, Context context) {
        this.calendar = calendar;
        this.context = context;
    }

    public String getDateText() throws IOException {
        // The time zone is carried over by its ID, so the Hijri day is reckoned in the caller's
        // zone and not the device's.
        IslamicCalendar hijri = new IslamicCalendar(TimeZone.getTimeZone(calendar.getTimeZone().getID()));
        hijri.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        hijri.setTimeInMillis(calendar.getTimeInMillis());
        Locale locale = context.getResources().getConfiguration().locale;
        // The symbols are built from the Hijri calendar, so MMMM gives Hijri month names rather
        // than Gregorian ones.
        SimpleDateFormat format = new SimpleDateFormat("d MMMM y G", new DateFormatSymbols(hijri, locale));
        format.setCalendar(hijri);
        return format.format(hijri.getTime());
    }
}
