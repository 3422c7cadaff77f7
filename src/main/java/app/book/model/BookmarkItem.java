package app.book.model;

import java.io.Serializable;

/**
 * Serializable bookmark holding a row id and title.
 */
public class BookmarkItem implements Serializable {

    public long id;
    public String title;
}
