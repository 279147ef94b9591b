/*
 * Builds a watermarked copy of a bitmap: the builder collects the picture, the tile mode and the
 * text config, and getWatermark() does all the drawing in one pass. It measures the text block
 * (the widest line, by the line count times the line height), then draws it once at a percentage
 * position or repeats it over a grid. The source bitmap is not drawn on; the result is a mutable
 * ARGB_8888 copy wrapped in Watermark.
 */
package watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import watermarktext.WatermarkConfig;

/**
 * Draws a text watermark onto a copy of a picture, once or tiled over the whole picture:
 * create(context, bitmap).setTileMode(true).loadWatermarkText(config).getWatermark().setToImageView(view).
 * With no picture there is nothing to draw and the view is left as it is.
 */
public class WatermarkLoader {

    public final Context context;
    public final Bitmap background;
    public boolean tileMode;
    public WatermarkConfig config;

    public WatermarkLoader(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkLoader create(Context context, Bitmap background) {
        return new WatermarkLoader(context, background);
    }

    public WatermarkLoader setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public WatermarkLoader loadWatermarkText(WatermarkConfig config) {
        this.config = config;
        return this;
    }

    public Watermark getWatermark() {
        // A missing or recycled picture, or no config, gives an empty Watermark instead of an
        // exception.
        if (background == null || background.isRecycled() || config == null) {
            return new Watermark(null);
        }
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(config.textColor);
        // Runs after setColor because setColor also sets alpha. The result scales textAlpha by the
        // colour's own alpha, clamped to 0..255; for example, textAlpha 160 with opaque white
        // gives 160*255/255 = 160.
        paint.setAlpha(Math.max(0, Math.min(255, config.textAlpha * Color.alpha(config.textColor) / 255)));
        // Text size is relative to a 360 px wide image, with a minimum of 1; for example, size 24
        // on a 1080 px wide image gives 72.
        paint.setTextSize(Math.max(1f, config.textSize * width / 360f));
        // The limit -1 keeps trailing empty lines, so "a\n" counts as two lines in the block
        // height.
        String[] lines = config.text.split("\n", -1);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this sum is the full height of one line.
        float lineHeight = metrics.descent - metrics.ascent;
        float blockWidth = 0;
        for (String line : lines) {
            blockWidth = Math.max(blockWidth, paint.measureText(line));
        }
        float blockHeight = lineHeight * lines.length;

        if (tileMode) {
            // Tiles are the text block plus a gap of one line; the position shifts the grid.
            float stepX = blockWidth + lineHeight;
            float stepY = blockHeight + lineHeight;
            // Position 0 starts the grid one whole step before the edge and 100 starts it at the
            // edge. For example, stepX 200 with positionX 50 gives startX -100, so a partial tile
            // covers the left edge.
            float startX = stepX * config.positionX / 100f - stepX;
            float startY = stepY * config.positionY / 100f - stepY;
            // The loops stop once a tile's top-left corner passes the picture; tiles that cross
            // the right or bottom edge are clipped by the canvas.
            for (float y = startY; y < height; y += stepY) {
                for (float x = startX; x < width; x += stepX) {
                    drawBlock(canvas, paint, lines, x, y, lineHeight, metrics);
                }
            }
        } else {
            // 0 puts the block at the left or top edge and 100 makes it touch the right or bottom
            // edge. For example, width 1000, block 200 and positionX 50 give x 400; a block wider
            // than the picture gives a negative x.
            float x = (width - blockWidth) * config.positionX / 100f;
            float y = (height - blockHeight) * config.positionY / 100f;
            drawBlock(canvas, paint, lines, x, y, lineHeight, metrics);
        }
        return new Watermark(output);
    }

    public static void drawBlock(Canvas canvas, Paint paint, String[] lines, float x, float y, float lineHeight, Paint.FontMetrics metrics) {
        for (int i = 0; i < lines.length; i++) {
            // The baseline is the line's top minus ascent, so y marks the top of the block, not a
            // baseline.
            canvas.drawText(lines[i], x, y + i * lineHeight - metrics.ascent, paint);
        }
    }

    /** The watermarked picture, or null when there was no picture. */
    public static class Watermark {
        public final Bitmap outputImage;

        public Watermark(Bitmap outputImage) {
            this.outputImage = outputImage;
        }

        public Bitmap getOutputImage() {
            return outputImage;
        }

        /**
         * A null output leaves the view's current image in place.
         */
        public void setToImageView(ImageView imageView) {
            if (outputImage != null) {
                imageView.setImageBitmap(outputImage);
            }
        }
    }
}
