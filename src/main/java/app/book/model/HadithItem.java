package app.book.model;

import java.io.Serializable;

/**
 * Serializable hadith row: its chapter, its text and its book.
 */
public class HadithItem implements Serializable {

    public long chapterId;
    public String text;
    /**
     * Zero until assigned, like chapterId; text stays null until set.
     */
    public long bookId;
}
