/*
 * Turns device angles from the platform listener into a 0 or 1 orientation flag on the protractor
 * activity, and logs each update.
 */
package app.sensor.tools;

import android.content.Context;
import android.view.OrientationEventListener;

import app.common.core.util.LogUtils;

import com.caldatra.sensor.activity.tools.ProtractorActivity;

public class OrientationListener extends OrientationEventListener {
    public final ProtractorActivity activity;

    public OrientationListener(final ProtractorActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int i) {
        // Both ranges together cover 45 up to 224, which gives 0. For example, 90 gives 0 and 300
        // gives 1. Angles from 0 to 44 and from 225 to 359 give 1, and so does the unknown value
        // -1 that is reported when the device lies flat.
        if ((45 <= i && i < 135) || (135 <= i && i < 225)) {
            ProtractorActivity.setOrientation(activity, 0);
        } else {
            ProtractorActivity.setOrientation(activity, 1);
        }
        LogUtils.log(ProtractorActivity.getTag(activity), "onOrientationChanged mOrientation  " + ProtractorActivity.getOrientation(activity));
    }
}
