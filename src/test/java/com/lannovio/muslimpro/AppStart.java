/*
 * Drives a launch the way Android would, since Robolectric does not run what an activity only asks
 * for. The splash activity is built and only records the service it started, so the test creates
 * that AthanService itself. That fills the static prayer times before the main looper is advanced
 * past the delayed hand-off. The home screen is then built from the intent the splash left and
 * read back. The order matters: without the created service the home screen shows whatever times
 * were computed before, and without the looper advance no home intent exists yet.
 */
package com.lannovio.muslimpro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.lannovio.muslimpro.activities.SplashScreen_Activity;
import com.lannovio.muslimpro.classes.AthanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): runs the launcher as Android would under Robolectric, doing the host's part,
 * then prints the home screen's texts and saves a picture of it to target/home-screen.png. Run it
 * with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so whatever the
        // splash schedules on those steps is now recorded or queued.
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        // The host creates the service the splash started, then lets the 150 ms hand-off run
        Robolectric.buildService(AthanService.class, shadowOf(splash).getNextStartedService()).create();
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building from the splash's own intent hands the home screen any extras the splash put
        // into it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        System.out.println("== Home screen ==");
        // The Gregorian date, the Hijri date and the city, in the formats HomeScreenTest checks.
        for (int id : new int[]{R.id.miladi_time, R.id.hijri_time, R.id.location_city}) {
            System.out.println(((TextView) home.findViewById(id)).getText());
        }
        // Each pair is a label id and its time id, printed as label, two spaces, time.
        int[][] prayers = {{R.id.fajr_label, R.id.fajrTime}, {R.id.duhr_label, R.id.duhrTime},
                {R.id.asr_label, R.id.asrTime}, {R.id.maghrib_label, R.id.maghribTime}, {R.id.ishaa_label, R.id.ishaaTime}};
        for (int[] prayer : prayers) {
            System.out.println(((TextView) home.findViewById(prayer[0])).getText() + "  "
                    + ((TextView) home.findViewById(prayer[1])).getText());
        }
        System.out.println(((TextView) home.findViewById(R.id.tvQuotation)).getText());

        // Running the queued layout work gives the decor view its real size: createBitmap rejects
        // a width or height of zero.
        ShadowLooper.idleMainLooper();
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw real pixels. The qualifiers fix the window
        // at 360 by 640 dp at hdpi, which is 1.5 pixels per dp, so 540 by 960 pixels.
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and opening the stream fails if target
        // does not exist there.
        File file = new File("target/home-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
