package app.model.data;

/**
 * Data holder carrying only a label string, which may be null.
 */
public class Notice{


    public String label;

}
