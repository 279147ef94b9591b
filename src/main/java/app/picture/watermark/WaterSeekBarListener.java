/*
 * Redraws the watermark preview each time a seek bar moves. With empty input it marks the text
 * field as an error and shows the plain bitmap. Otherwise it builds the watermark text from the
 * input, adding zero, one or two trailing line breaks as chosen by the toggle. It applies the
 * colour and the three bars' values, then tiles the text across the activity's bitmap into the
 * image view. The other two listener callbacks do nothing.
 */
package app.picture.watermark;

import app.watermark.core.WatermarkBuilder;
import app.watermark.core.bean.WatermarkText;

import android.text.TextUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.activity.picture.PictureWaterActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class WaterSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final PictureWaterActivity pictureActivity;

    public WaterSeekBarListener(final PictureWaterActivity pictureActivity) {
        this.pictureActivity = pictureActivity;

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b) {
        if (TextUtils.isEmpty(pictureActivity.textInputEditText.getText().toString())) {
            pictureActivity.textInputLayout.setError("请输入水印内容");
            pictureActivity.textInputLayout.setErrorEnabled(true);
            // Showing the untouched bitmap removes any watermark drawn by an earlier change.
            pictureActivity.img.setImageBitmap(PictureWaterActivity.getBitmap(pictureActivity));
        } else {
            // If no toggle button is checked, no branch runs and the text stored from the previous
            // change is used again.
            if (pictureActivity.toggle.getCheckedButtonId() == R.id.button1) {
                PictureWaterActivity.setWaterText(pictureActivity, pictureActivity.textInputEditText.getText().toString());
            } else if (pictureActivity.toggle.getCheckedButtonId() == R.id.button2) {
                PictureWaterActivity.setWaterText(pictureActivity, pictureActivity.textInputEditText.getText().toString() + "\n");
            } else if (pictureActivity.toggle.getCheckedButtonId() == R.id.button3) {
                PictureWaterActivity.setWaterText(pictureActivity, pictureActivity.textInputEditText.getText().toString() + "\n\n");
            }
            final WatermarkText waterMarkView = new WatermarkText(PictureWaterActivity.getWaterText(pictureActivity));
            waterMarkView.setTextColor(PictureWaterActivity.getTextColor(pictureActivity));
            // Size, alpha and rotation are read from seekbar3, seekbar2 and seekbar1, not from the
            // progress argument. Every bar therefore redraws with all three current values,
            // whichever one fired.
            waterMarkView.setTextSize(pictureActivity.seekbar3.getProgress());
            waterMarkView.setTextAlpha(pictureActivity.seekbar2.getProgress());
            waterMarkView.setRotation(pictureActivity.seekbar1.getProgress());
            // The text object is stored on the activity and read back for the builder, so the
            // activity keeps the latest settings.
            PictureWaterActivity.setWatermarkText(pictureActivity, waterMarkView);
            WatermarkBuilder builder = WatermarkBuilder.create(pictureActivity, PictureWaterActivity.getBitmap(pictureActivity));
            // Tile mode repeats the text across the whole image instead of drawing it once.
            builder.setTileMode(true);
            builder.loadWatermarkText(PictureWaterActivity.getWatermarkText(pictureActivity));
            builder.getWatermark().setToImageView(pictureActivity.img);
        }
    }

    @Override
    public void O000000o(DiscreteSeekBar seekBar) {

    }

    @Override
    public void O00000Oo(DiscreteSeekBar seekBar) {

    }
}
