package watermarktext;

/**
 * A text watermark: its text (lines split at '\n'), colour, alpha, size and position. The
 * position is a percentage (0..100) of the image, or of one tile in tile mode.
 */
public class WatermarkConfig {

    public String text;
    public int textColor = 0xFFFFFFFF;
    public int textAlpha = 160;
    public float textSize = 24;
    public float positionX;
    public float positionY;

    public WatermarkConfig(String text) {
        this.text = text == null ? "" : text;
    }

    public WatermarkConfig setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public WatermarkConfig setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        return this;
    }

    /** Size of the text for an image 360 px wide; larger images get proportionally larger text. */
    public WatermarkConfig setTextSize(float size) {
        this.textSize = size;
        return this;
    }

    public WatermarkConfig setPositionX(float percent) {
        this.positionX = percent;
        return this;
    }

    public WatermarkConfig setPositionY(float percent) {
        this.positionY = percent;
        return this;
    }
}
