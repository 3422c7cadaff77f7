/*
 * Keeps a single Navigator reference, set at construction and publicly reassignable.
 */
package app.hadith.ui.navigation;

public class NavigatorHolder {
    public Navigator navigator;

    public NavigatorHolder(Navigator navigator) {
        this.navigator = navigator;
    }
}
