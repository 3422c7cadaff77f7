/*
 * Handles a tap on a row of the country dialog built by CountryLoadTask: it records the tapped
 * index and country name on the activity, shows the name, closes the dialog and starts loading
 * that country's cities.
 */
package app.settings.listeners;

import android.content.DialogInterface;

public class CountryDialogClickListener implements DialogInterface.OnClickListener {
    public final CountryLoadTask owner;

    public CountryDialogClickListener(CountryLoadTask owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.activity.selectedIndex = paramInt;
        owner.activity.selectedCountry = owner.activity.countryNames[paramInt];
        owner.activity.countryText.setText(owner.activity.selectedCountry);
        owner.activity.choiceDialog.dismiss();
        owner.activity.loadCities();
    }
}
