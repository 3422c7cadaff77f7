package app.ids.data;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Shapes Arabic text into its joined presentation forms for views that do not shape it
 * themselves; text with no Arabic letters comes back unchanged.
 */
public class ArabicText {

    public static String convert(String text) {
        try {
            // LETTERS_SHAPE changes only Arabic letters; digits and other scripts pass through.
            return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
        } catch (ArabicShapingException e) {
            // If shaping fails, the text is shown unshaped.
            return text;
        }
    }
}
