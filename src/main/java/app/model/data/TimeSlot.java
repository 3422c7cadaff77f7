package app.model.data;

/**
 * Holds one slot; start and end are primitives, so they default to zero.
 */
public class TimeSlot {

    public long start,end;
    public String title, subtitle;

}
