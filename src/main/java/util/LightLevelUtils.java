/*
 * Maps a lux reading to one of four light-level drawables by testing thresholds in rising order.
 */
package util;

import com.caldatra.sensor.R;

/** Icon for an illuminance: dark (< 10 lux), dim (< 100), normal (< 1000), bright. */
public class LightLevelUtils {

    /**
     * Negative values get the dark icon. For example, 150 fails the first two tests and gets
     * normal, and exactly 1000 gets bright.
     */
    public static int getLightIcon(int lux) {
        if (lux < 10) {
            return R.drawable.ic_light_level_dark;
        } else if (lux < 100) {
            return R.drawable.ic_light_level_dim;
        } else if (lux < 1000) {
            return R.drawable.ic_light_level_normal;
        }
        return R.drawable.ic_light_level_bright;
    }
}
