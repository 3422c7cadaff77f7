package app.model.data;

/**
 * One surah row: its number, Arabic name, translated name and verse count; the Longs may be null.
 */
public class Surah {

    public String arabicName;
    public String translatedName;

    /**
     * Boxed, so an unset number stays null rather than 0.
     */
    public Long id;
    public Long ayahCount;

}
