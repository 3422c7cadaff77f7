/*
 * Declares an empty interface; NavigatorHolder keeps one instance of it.
 */
package app.hadith.ui.navigation;

public interface Navigator {
}
