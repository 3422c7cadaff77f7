/*
 * Serializable book record that carries only its name as a string.
 */
package app.book.model;

import java.io.Serializable;

public class BookItem implements Serializable {
    public String name;
}
