/*
 * Redraws a blurred image each time the seek bar's single-argument O000000o callback fires, using
 * the current progress of seekbar1 as the radius. The other two seek bar callbacks are empty.
 */
package app.ui.blur;

import lib.common.image.blur.BlurUtils;

import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.activity.picture.PictureBlurActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 半径调节滑块的监听：按当前 progress 为半径重新模糊预览图。
 */
public class BlurRadiusSeekListener implements DiscreteSeekBar.O00000o0_2 {

    public final PictureBlurActivity activity;

    public BlurRadiusSeekListener(PictureBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O000000o(DiscreteSeekBar seekBar) {
        // With no stored bitmap there is nothing to blur, so the call returns before it reads
        // progress or logs.
        if (PictureBlurActivity.getBitmap(activity) == null) {
            return;
        }
        // Progress is read from activity.seekbar1, not from the seekBar argument, and is passed to
        // BlurUtils.blur unchanged as the radius.
        int progress = activity.seekbar1.getProgress();
        LogUtils.d(PictureBlurActivity.TAG, "radius seekBar" + progress);
        BlurUtils.blur(
                PictureBlurActivity.getContext(activity), activity.img, PictureBlurActivity.getBitmap(activity), progress);
    }

    @Override
    public void O000000o(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    }

    @Override
    public void O00000Oo(DiscreteSeekBar seekBar) {
    }
}
