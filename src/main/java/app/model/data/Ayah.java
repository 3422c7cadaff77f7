package app.model.data;

import java.util.ArrayList;

/**
 * One verse: its number, Arabic text, translation and its words; fields may be null until assigned.
 */
public class Ayah{

    /**
     * Must be set before display, because the adapter loops over it.
     */
    public ArrayList<AyahWord> words;
    public Long verseId;
    public String arabic,translation;

}
