package app.model.data;

/**
 * One tafsir row: label holds its text (HTML), which may be null.
 */
public class Notice{


    public String label;

}
