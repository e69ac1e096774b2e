package com.garnetor.photocountscantreasure.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The watermark settings of the activity that shows one (text, colour, size in sp, rotation in
 * degrees), and WatermarkDrawable, which draws the text tiled over its bounds.
 */
public class WatermarkHelper {

    public static WatermarkHelper instance;

    public static Activity activity;

    public String text;
    public int textColor = 0xFFAEAEAE;
    public int textSize = 18;
    public float rotation = -30f;

    /** The text in rows and columns, each row turned by rotation about the centre. */
    public static class WatermarkDrawable extends Drawable {
        public String text;
        public int textColor;
        public int textSize;
        public float rotation;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (text == null || text.isEmpty()) {
                return;
            }
            Rect bounds = getBounds();
            paint.setColor(textColor);
            paint.setTextSize(textSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
            float textWidth = paint.measureText(text);
            float step = paint.getTextSize() * 4;
            // Rows cover the diagonal, so that the turned pattern still fills the bounds.
            float reach = (float) Math.hypot(bounds.width(), bounds.height());
            canvas.save();
            canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
            for (float y = bounds.exactCenterY() - reach; y <= bounds.exactCenterY() + reach; y += step) {
                for (float x = bounds.exactCenterX() - reach; x <= bounds.exactCenterX() + reach; x += textWidth + step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
