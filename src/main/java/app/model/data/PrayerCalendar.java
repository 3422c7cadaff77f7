package app.model.data;

import java.util.ArrayList;

/**
 * Plain data holder; every field is public and may be null until assigned.
 */
public class PrayerCalendar{

    public ArrayList<TimeSlot> slots;
    public Long timestamp;
    public String source,name;

}
