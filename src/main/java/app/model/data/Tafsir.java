package app.model.data;

/**
 * One tafsir row: its text (HTML), which may be null.
 */
public class Tafsir{


    /**
     * Null until assigned; handle null before rendering.
     */
    public String text;

}
