package app.core.common.utils;

import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Qibla;

/**
 * The direction of the Kaaba from a place.
 */
public class QiblaCalculator {

    /**
     * The bearing from true north to the Kaaba, clockwise, in degrees.
     */
    public static float calculateAngle(double longitude, double latitude) {
        // Mind the order: this method takes longitude first, but Coordinates takes latitude first.
        return (float) new Qibla(new Coordinates(latitude, longitude)).direction;
    }
}
