package app.book.model;

import java.io.Serializable;

/**
 * Serializable chapter row: the id of its book and its name.
 */
public class BookmarkItem implements Serializable {

    public long bookId;
    public String name;
}
