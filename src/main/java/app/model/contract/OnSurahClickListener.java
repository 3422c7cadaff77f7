/*
 * Declares an empty listener interface that has no methods for implementers to provide.
 */
package app.model.contract;

public interface OnSurahClickListener {
}
