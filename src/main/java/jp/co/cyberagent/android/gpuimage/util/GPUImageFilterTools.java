/*
 * Builds the filter-picker dialog and maps its choices to GPUImage filters. showDialog lays out a
 * 0..100 slider over the list NAMES[kind]. A tapped row goes through createFilter(kind, row) to
 * the listener, and the slider is reset to 50. FilterAdjuster later turns a slider value into one
 * setter call on the filter inside the chosen GpuFilter, with a fixed range for each filter type.
 * The open dialog is the only instance state, and showDialog closes any earlier dialog before
 * opening its own.
 */
package jp.co.cyberagent.android.gpuimage.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PointF;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import filter.GpuFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

/**
 * The filter picker of the filter screens. showDialog shows a dialog with a strength slider above
 * the list of filters (mode 0: the colour filters of 滤镜; mode 1: the effects of 魔法); dismissDialog
 * closes it. Every kind of filter is its own GpuFilter class, so the screens can tell a new kind from the
 * one they hold.
 */
public class GPUImageFilterTools {

    /** What the picker reports: the slider (0..100) and a picked filter. */
    public interface FilterListener {
        /**
         * Called on every slider move, including moves made in code such as the reset to 50,
         * because fromUser is never checked.
         */
        void onStrengthChanged(int percentage);

        /**
         * Gets a new GpuFilter on each tap, even when the same row is tapped twice.
         */
        void onFilterChosen(GpuFilter filter);
    }

    /**
     * Row labels for each kind. The row index is the which passed to createFilter, so row 0 of
     * each list gets a plain GpuFilter, and every later row must stay at the position of its case.
     */
    public static final String[][] NAMES = {
            {"原图", "对比度", "亮度", "伽马", "曝光", "饱和度", "色调", "锐化", "怀旧", "黑白", "单色", "反色", "白平衡", "暗角", "自然饱和度"},
            {"原图", "素描", "卡通", "平滑卡通", "油画", "浮雕", "边缘", "拉普拉斯", "交叉线", "半色调", "马赛克", "色阶", "CGA", "漩涡", "凸起", "水晶球", "雾", "曝光过度", "高斯模糊", "径向模糊"}
    };

    /**
     * The dialog opened last, or null after dismissDialog. One instance holds at most one open
     * dialog.
     */
    public AlertDialog dialog;

    public void showDialog(Context context, final FilterListener listener, int mode) {
        // Closes a dialog left from an earlier call, so two pickers are never stacked.
        dismissDialog();
        // Any mode other than 1 falls back to the colour list, so NAMES[kind] and createFilter
        // always use the same table.
        final int kind = mode == 1 ? 1 : 0;
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(100);
        // Starts at the midpoint. FilterAdjuster.range maps 50 to the middle of each filter's
        // range.
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onStrengthChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, NAMES[kind]));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listener.onFilterChosen(createFilter(kind, position));
            // setProgress fires onProgressChanged only when the value changes. The explicit report
            // below makes sure the listener hears 50 even if the slider was already there;
            // otherwise it hears 50 twice.
            seekBar.setProgress(50);
            listener.onStrengthChanged(50);
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; for example, density 2.0 gives 32 px. The cast truncates any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, 0);
        layout.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The close button has no listener, and AlertDialog buttons dismiss the dialog by
        // themselves. The field still holds the dialog until dismissDialog runs.
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择滤镜")
                .setView(layout)
                .setNegativeButton("关闭", null)
                .create();
        dialog.show();
    }

    /** Closes the picker if it is open. */
    public void dismissDialog() {
        // The isShowing check skips dismissing a dialog the user already closed with its button or
        // by cancelling.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared in every case, so a closed dialog is not kept.
        dialog = null;
    }

    /**
     * Returns the filter for row which: mode 0 uses the colour table and any other mode the
     * effects table. Row 0, and any row not covered by a case, gives a bare GpuFilter. Each case
     * ends with { }, which makes its own anonymous subclass, so two results from the same row
     * share a class and results from different rows never do.
     */
    public static GpuFilter createFilter(int mode, int which) {
        if (mode == 0) {
            switch (which) {
                // These starting values hold until FilterAdjuster.adjust is called. For contrast,
                // adjust(50) gives range(50, 0, 4) = 2.0, the same value as here.
                case 1: return new GpuFilter(new GPUImageContrastFilter(2.0f)) { };
                case 2: return new GpuFilter(new GPUImageBrightnessFilter(0.2f)) { };
                case 3: return new GpuFilter(new GPUImageGammaFilter(1.5f)) { };
                case 4: return new GpuFilter(new GPUImageExposureFilter(0.5f)) { };
                case 5: return new GpuFilter(new GPUImageSaturationFilter(1.5f)) { };
                case 6: return new GpuFilter(new GPUImageHueFilter(90.0f)) { };
                case 7: return new GpuFilter(new GPUImageSharpenFilter(1.0f)) { };
                case 8: return new GpuFilter(new GPUImageSepiaToneFilter()) { };
                case 9: return new GpuFilter(new GPUImageGrayscaleFilter()) { };
                case 10: return new GpuFilter(new GPUImageMonochromeFilter()) { };
                case 11: return new GpuFilter(new GPUImageColorInvertFilter()) { };
                // Temperature 5000 matches adjust(50): range(50, 2000, 8000) = 6000 * 0.5 + 2000 =
                // 5000.
                case 12: return new GpuFilter(new GPUImageWhiteBalanceFilter(5000.0f, 0.0f)) { };
                // Centred at (0.5, 0.5), black, with start 0.3 and end 0.75. adjust changes only
                // the start.
                case 13: return new GpuFilter(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f)) { };
                case 14: return new GpuFilter(new GPUImageVibranceFilter(0.5f)) { };
                // Row 0 (原图) lands here, and so does any row above 14 or below 0.
                default: return new GpuFilter();
            }
        }
        // Reached for every mode except 0, not just mode 1.
        switch (which) {
            case 1: return new GpuFilter(new GPUImageSketchFilter()) { };
            case 2: return new GpuFilter(new GPUImageToonFilter()) { };
            case 3: return new GpuFilter(new GPUImageSmoothToonFilter()) { };
            case 4: return new GpuFilter(new GPUImageKuwaharaFilter(3)) { };
            case 5: return new GpuFilter(new GPUImageEmbossFilter(1.0f)) { };
            case 6: return new GpuFilter(new GPUImageSobelEdgeDetectionFilter()) { };
            case 7: return new GpuFilter(new GPUImageLaplacianFilter()) { };
            case 8: return new GpuFilter(new GPUImageCrosshatchFilter()) { };
            case 9: return new GpuFilter(new GPUImageHalftoneFilter()) { };
            case 10: return new GpuFilter(new GPUImagePixelationFilter()) { };
            case 11: return new GpuFilter(new GPUImagePosterizeFilter(10)) { };
            case 12: return new GpuFilter(new GPUImageCGAColorspaceFilter()) { };
            case 13: return new GpuFilter(new GPUImageSwirlFilter()) { };
            case 14: return new GpuFilter(new GPUImageBulgeDistortionFilter()) { };
            case 15: return new GpuFilter(new GPUImageGlassSphereFilter()) { };
            case 16: return new GpuFilter(new GPUImageHazeFilter()) { };
            case 17: return new GpuFilter(new GPUImageSolarizeFilter()) { };
            case 18: return new GpuFilter(new GPUImageGaussianBlurFilter()) { };
            case 19: return new GpuFilter(new GPUImageZoomBlurFilter()) { };
            // Row 0, and any row above 19 or below 0.
            default: return new GpuFilter();
        }
    }

    /**
     * Turns a slider percentage (0..100) into the setting of the filter inside a GpuFilter. Filters
     * without a setting are left alone.
     */
    public static class FilterAdjuster {
        /**
         * Null when the constructor got a null GpuFilter. adjust then does nothing, because every
         * instanceof test is false for null.
         */
        public final GPUImageFilter filter;

        public FilterAdjuster(GpuFilter gpuFilter) {
            this.filter = gpuFilter == null ? null : gpuFilter.getFilter();
        }

        /**
         * Maps 0..100 linearly onto start..end. For example, range(25, -1, 1) = 2 * 25 / 100 - 1 =
         * -0.5. Values outside 0..100 go past the ends rather than being clamped.
         */
        public static float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }

        /**
         * Only the first matching type gets a setter call, using its own range. Filters from
         * createFilter with no branch here (grayscale, colour invert, sketch, Laplacian, CGA) are
         * left unchanged. Integer settings truncate: at 50 the Kuwahara radius is (int) 4.5 = 4
         * and the colour levels are (int) 25.5 = 25.
         */
        public void adjust(int p) {
            GPUImageFilter f = filter;
            if (f instanceof GPUImageContrastFilter) ((GPUImageContrastFilter) f).setContrast(range(p, 0.0f, 4.0f));
            else if (f instanceof GPUImageBrightnessFilter) ((GPUImageBrightnessFilter) f).setBrightness(range(p, -1.0f, 1.0f));
            else if (f instanceof GPUImageGammaFilter) ((GPUImageGammaFilter) f).setGamma(range(p, 0.0f, 3.0f));
            else if (f instanceof GPUImageExposureFilter) ((GPUImageExposureFilter) f).setExposure(range(p, -2.0f, 2.0f));
            else if (f instanceof GPUImageSaturationFilter) ((GPUImageSaturationFilter) f).setSaturation(range(p, 0.0f, 2.0f));
            else if (f instanceof GPUImageHueFilter) ((GPUImageHueFilter) f).setHue(range(p, 0.0f, 360.0f));
            else if (f instanceof GPUImageSharpenFilter) ((GPUImageSharpenFilter) f).setSharpness(range(p, -4.0f, 4.0f));
            else if (f instanceof GPUImageSepiaToneFilter) ((GPUImageSepiaToneFilter) f).setIntensity(range(p, 0.0f, 2.0f));
            else if (f instanceof GPUImageMonochromeFilter) ((GPUImageMonochromeFilter) f).setIntensity(range(p, 0.0f, 1.0f));
            else if (f instanceof GPUImageWhiteBalanceFilter) ((GPUImageWhiteBalanceFilter) f).setTemperature(range(p, 2000.0f, 8000.0f));
            else if (f instanceof GPUImageVignetteFilter) ((GPUImageVignetteFilter) f).setVignetteStart(range(p, 0.0f, 1.0f));
            else if (f instanceof GPUImageVibranceFilter) ((GPUImageVibranceFilter) f).setVibrance(range(p, -1.2f, 1.2f));
            else if (f instanceof GPUImageSmoothToonFilter) ((GPUImageSmoothToonFilter) f).setBlurSize(range(p, 0.0f, 1.0f));
            else if (f instanceof GPUImageToonFilter) ((GPUImageToonFilter) f).setThreshold(range(p, 0.05f, 0.5f));
            else if (f instanceof GPUImageKuwaharaFilter) ((GPUImageKuwaharaFilter) f).setRadius((int) range(p, 1.0f, 8.0f));
            else if (f instanceof GPUImageEmbossFilter) ((GPUImageEmbossFilter) f).setIntensity(range(p, 0.0f, 4.0f));
            else if (f instanceof GPUImageSobelEdgeDetectionFilter) ((GPUImageSobelEdgeDetectionFilter) f).setLineSize(range(p, 0.0f, 5.0f));
            else if (f instanceof GPUImageCrosshatchFilter) ((GPUImageCrosshatchFilter) f).setCrossHatchSpacing(range(p, 0.01f, 0.06f));
            else if (f instanceof GPUImageHalftoneFilter) ((GPUImageHalftoneFilter) f).setFractionalWidthOfAPixel(range(p, 0.001f, 0.02f));
            else if (f instanceof GPUImagePixelationFilter) ((GPUImagePixelationFilter) f).setPixel(range(p, 1.0f, 100.0f));
            else if (f instanceof GPUImagePosterizeFilter) ((GPUImagePosterizeFilter) f).setColorLevels((int) range(p, 1.0f, 50.0f));
            else if (f instanceof GPUImageSwirlFilter) ((GPUImageSwirlFilter) f).setAngle(range(p, 0.0f, 2.0f));
            else if (f instanceof GPUImageBulgeDistortionFilter) ((GPUImageBulgeDistortionFilter) f).setScale(range(p, -1.0f, 1.0f));
            else if (f instanceof GPUImageGlassSphereFilter) ((GPUImageGlassSphereFilter) f).setRadius(range(p, 0.0f, 1.0f));
            else if (f instanceof GPUImageHazeFilter) ((GPUImageHazeFilter) f).setDistance(range(p, -0.3f, 0.3f));
            else if (f instanceof GPUImageSolarizeFilter) ((GPUImageSolarizeFilter) f).setThreshold(range(p, 0.0f, 1.0f));
            else if (f instanceof GPUImageGaussianBlurFilter) ((GPUImageGaussianBlurFilter) f).setBlurSize(range(p, 0.0f, 1.0f));
            else if (f instanceof GPUImageZoomBlurFilter) ((GPUImageZoomBlurFilter) f).setBlurSize(range(p, 0.0f, 2.5f));
        }
    }
}
