package app.util.text;

import android.content.Context;

import app.ids.data.ArabicText;

/**
 * Text of a string resource, shaped for display in Arabic.
 */
public class ArabicStrings {

    public static String localizedString(Context context, int resId) {
        // Shaped text, or the plain string if shaping fails.
        return ArabicText.convert(context.getResources().getString(resId));
    }
}
