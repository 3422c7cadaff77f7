package app.model.data;

/**
 * One word of a verse: the verse and word numbers, the Arabic word and its translation.
 */
public class AyahWord {

    /**
     * Primitive, so 0 until set; the Strings start null.
     */
    public long verseId,wordId;
    public String arabic, translation;

}
