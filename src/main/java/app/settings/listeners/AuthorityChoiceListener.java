/*
 * Handles a pick in the calculation-authority dialog of the settings screen. The picked label is
 * stored on the activity. It is then compared against the localized resource string of each known
 * authority to choose a fixed key, which is written to the object returned by
 * AppPreferences.getInstance(). Preferences are then saved and prayer times recalculated, after
 * which the label is shown in the activity's authority view and the dialog is closed. All changed
 * state lives on the passed activity and that preferences object; the listener itself holds only
 * the activity and the label array.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.lannovio.muslimpro.R;
import com.lannovio.muslimpro.activities.Settings_Activity;
import app.ids.data.ArabicText;
import app.ids.data.AppPreferences;

/**
 * Holds no state besides its two final fields, so the same instance can serve repeated clicks on
 * one dialog.
 */
public class AuthorityChoiceListener implements DialogInterface.OnClickListener{

    /**
     * Settings screen whose public fields this listener reads and writes directly: the selected
     * index and authority, the authority view and the current dialog.
     */
    public final Settings_Activity activity;

    /**
     * Labels indexed by the which value given to onClick; the array must cover every index the
     * dialog can report.
     */
    public final String[] choices;

    /**
     * Keeps both arguments as given, without any null check.
     */
    public AuthorityChoiceListener(Settings_Activity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    /**
     * Receives the tapped item's position in which; the dialog argument itself is not used.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.selectedIndex = which;
        // Sits outside the try, so a which past the end of choices throws
        // ArrayIndexOutOfBoundsException out of onClick and the dialog stays open.
        activity.selectedAuthority = choices[which];
        try {
            // Maps the label to a key by comparing it case-insensitively, in order, against each
            // authority's resource string, and the first match wins. Under language ar each
            // resource text goes through ArabicText.convert before comparing. Umm al-Qura is
            // tested first, and a label matching none of the listed strings falls through to
            // MuslimWorldLeague. For example, with language en and a label equal to the Qatar
            // string, every earlier comparison fails and authority becomes Qatar. An empty label
            // skips the mapping and leaves authority unchanged, yet the save and refresh still
            // run.
            if (!(activity.selectedAuthority.equals("")))
                if(AppPreferences.getInstance().language.equalsIgnoreCase("ar"))
	                if(!activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.UmmAlQuraUniv))))
		                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.EgytionGeneralAuthorityofSurvey))))
			                AppPreferences.getInstance().authority = "EgytionGeneralAuthorityofSurvey";
		                else
			                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.UnivOfIslamicScincesKarachi))))
				                AppPreferences.getInstance().authority = "UnivOfIslamicScincesKarachi";
			                else
				                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.IslamicSocietyOfNorthAmerica))))
					                AppPreferences.getInstance().authority = "IslamicSocietyOfNorthAmerica";
				                else
					                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.FederationofIslamicOrganizationsinFrance))))
						                AppPreferences.getInstance().authority = "FederationofIslamicOrganizationsinFrance";
					                else
						                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.TheMinistryofAwqafandIslamicAffairsinKuwait))))
							                AppPreferences.getInstance().authority = "TheMinistryofAwqafandIslamicAffairsinKuwait";
						                else
							                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.InstituteOfGeophysicsUniversityOfTehran))))
								                AppPreferences.getInstance().authority = "InstituteOfGeophysicsUniversityOfTehran";
							                else
								                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.ShiaIthnaAshariLevaInstituteQum))))
									                AppPreferences.getInstance().authority = "ShiaIthnaAshariLevaInstituteQum";
								                else
									                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.GulfRegion))))
										                AppPreferences.getInstance().authority = "GulfRegion";
									                else
										                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.Qatar))))
											                AppPreferences.getInstance().authority = "Qatar";
										                else
											                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.MajlisUgamaIslamSingapuraSingapore))))
												                AppPreferences.getInstance().authority = "MajlisUgamaIslamSingapuraSingapore";
											                else
												                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.DirectorateOfReligiousAffairsTurkey))))
													                AppPreferences.getInstance().authority = "DirectorateOfReligiousAffairsTurkey";
												                else
													                if(activity.selectedAuthority.equalsIgnoreCase(ArabicText.convert(activity.getResources().getString(R.string.SpiritualAdministrationOfMuslimsOfRussia))))
													                	AppPreferences.getInstance().authority = "SpiritualAdministrationOfMuslimsOfRussia";
													                else
													                	AppPreferences.getInstance().authority = "MuslimWorldLeague";
	                else
	                	AppPreferences.getInstance().authority = "UmmAlQuraUniv";
                else
	                if(!activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.UmmAlQuraUniv)))
		                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.EgytionGeneralAuthorityofSurvey)))
			                AppPreferences.getInstance().authority = "EgytionGeneralAuthorityofSurvey";
		                else
			                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.UnivOfIslamicScincesKarachi)))
				                AppPreferences.getInstance().authority = "UnivOfIslamicScincesKarachi";
			                else
				                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.IslamicSocietyOfNorthAmerica)))
					                AppPreferences.getInstance().authority = "IslamicSocietyOfNorthAmerica";
				                else
					                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.FederationofIslamicOrganizationsinFrance)))
						                AppPreferences.getInstance().authority = "FederationofIslamicOrganizationsinFrance";
					                else
						                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.TheMinistryofAwqafandIslamicAffairsinKuwait)))
							                AppPreferences.getInstance().authority = "TheMinistryofAwqafandIslamicAffairsinKuwait";
						                else
							                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.InstituteOfGeophysicsUniversityOfTehran)))
								                AppPreferences.getInstance().authority = "InstituteOfGeophysicsUniversityOfTehran";
							                else
								                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.ShiaIthnaAshariLevaInstituteQum)))
									                AppPreferences.getInstance().authority = "ShiaIthnaAshariLevaInstituteQum";
								                else
									                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.GulfRegion)))
										                AppPreferences.getInstance().authority = "GulfRegion";
									                else
										                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.Qatar)))
											                AppPreferences.getInstance().authority = "Qatar";
										                else
											                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.MajlisUgamaIslamSingapuraSingapore)))
												                AppPreferences.getInstance().authority = "MajlisUgamaIslamSingapuraSingapore";
											                else
												                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.DirectorateOfReligiousAffairsTurkey)))
													                AppPreferences.getInstance().authority = "DirectorateOfReligiousAffairsTurkey";
												                else
													                if(activity.selectedAuthority.equalsIgnoreCase(activity.getResources().getString(R.string.SpiritualAdministrationOfMuslimsOfRussia)))
													                        AppPreferences.getInstance().authority = "SpiritualAdministrationOfMuslimsOfRussia";
													                else
													                	AppPreferences.getInstance().authority = "MuslimWorldLeague";
	                else
	                	AppPreferences.getInstance().authority = "UmmAlQuraUniv";
            // Runs only after the key has been set. If any step above throws, such as
            // equalsIgnoreCase on a null language, the empty catch skips this save and the
            // refresh.
            activity.savePreferences();
            // Shares the one try block with the save, so an exception from savePreferences skips
            // this call too.
            activity.refreshPrayerTimes();
        } catch (Exception e) {
        }

        // Runs whether or not the try block completed, so the view shows the picked label even
        // when no key was stored.
        activity.authorityTextView.setText(activity.selectedAuthority);
        // Closes the dialog tracked in the activity's currentDialog field, not the dialog argument
        // passed in.
        activity.currentDialog.dismiss();
    }

}
