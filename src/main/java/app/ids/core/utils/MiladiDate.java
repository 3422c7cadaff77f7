package app.ids.core.utils;

import android.content.Context;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The Gregorian date of a day as text in the app's current language, e.g. "Saturday, 12 December
 * 2026".
 */
public class MiladiDate {

    public final Calendar calendar;
    public final Context context;

    public MiladiDate(Calendar calendar, Context context) {
        this.calendar = calendar;
        this.context = context;
    }

    public String getDateText() throws IOException {
        // EEEE is the full weekday name and MMMM the full month name, in the app's current locale.
        SimpleDateFormat format = new SimpleDateFormat("EEEE, d MMMM yyyy",
                context.getResources().getConfiguration().locale);
        // Formats in the calendar's own zone, so the weekday and date match that zone.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
