package app.model.data;

import java.util.ArrayList;

/**
 * One verse: its number, Arabic text, translation and its words; fields may be null until assigned.
 */
public class PrayerCalendar{

    public ArrayList<TimeSlot> words;
    public Long verseId;
    public String arabic,translation;

}
