/*
 * Plain holder for one list row: a drawable resource id, a title and a description.
 */
package app.dua.model;

public class DuaItem {
    public int imageRes;
    public String title;
    public String description;

    public DuaItem(int imageRes, String title, String description) {
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }
}
