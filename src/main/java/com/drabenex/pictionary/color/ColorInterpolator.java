package com.drabenex.pictionary.color;

/**
 * Linear steps between two HSV components; hues go the short way round the 360 degree circle.
 */
public class ColorInterpolator {

    public static float interpolate(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    public static float interpolateHue(float start, float end, float fraction) {
        float delta = end - start;
        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }
        float hue = start + delta * fraction;
        return hue < 0 ? hue + 360 : hue % 360;
    }
}
