/*
 * Holds paints and colours for drawing a soft shadow: applyColor derives ambient, key and fully
 * transparent variants of one colour, and the constructor starts from black and prepares a
 * dithered fill paint plus a copy.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public int ambientColor;
    public int baseColor;
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int keyColor;
    public final Path shadowPath = new Path();
    public final Paint transparentPaint;
    public final Paint ambientPaint = new Paint();
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = new float[]{0f, 0.5f, 1f};
    public static final int[] glowColors = new int[4];
    public static final float[] glowStops = new float[]{0f, 0f, 0.5f, 1f};

    public ShadowRenderer() {
        // Safe to call this early because ambientPaint is set by its field initializer before the
        // constructor body runs.
        this.applyColor(Color.BLACK);
        this.transparentPaint = new Paint();
        this.transparentPaint.setColor(0);
        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.blurPaintCopy = new Paint(this.blurPaint);
    }

    public final void applyColor(int i) {
        // Only alpha changes, e.g. black becomes 0x44000000 ambient and 0x14000000 key; only
        // ambientPaint is updated here.
        this.ambientColor = ColorUtils.setAlphaComponent(i, 68);
        this.keyColor = ColorUtils.setAlphaComponent(i, 20);
        this.baseColor = ColorUtils.setAlphaComponent(i, 0);
        this.ambientPaint.setColor(this.ambientColor);
    }
}
