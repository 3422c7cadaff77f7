package app.book.model;

import java.io.Serializable;

/**
 * Serializable chapter row: the id of its book and its name.
 */
public class ChapterItem implements Serializable {

    public long bookId;
    /**
     * Null until assigned; bookId stays 0 until set.
     */
    public String name;
}
