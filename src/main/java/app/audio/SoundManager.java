/*
 * Stores the Android context given to its constructor; neither the player nor the static instance
 * field is set here.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundManager {
    public static SoundManager instance;
    public MediaPlayer player;
    public Context context;

    public SoundManager(Context context) {
        this.context = context;
    }
}
