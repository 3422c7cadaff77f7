package app.book.model;

import java.io.Serializable;

/**
 * Serializable history row; timestamp is stored as a long.
 */
public class HistoryItem implements Serializable {

    public long id;
    public String title;
    public long timestamp;
}
