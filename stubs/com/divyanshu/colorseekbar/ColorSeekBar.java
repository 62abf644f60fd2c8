// Stand-in for com.divyanshu.colorseekbar.ColorSeekBar of the ColorSeekBar library
// (com.divyanshu.colorseekbar, not on a served registry): a bar of colours; touching or sliding
// along it picks the colour under the finger and hands it to the listener.
package com.divyanshu.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    /**
     * The colours are fixed in this stub, whereas the library takes them from the colorSeeds XML
     * attribute; its other attributes, such as bar height and corner radius, are ignored here too.
     */
    private final int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float thumbX;
    private OnColorChangeListener colorChangeListener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.colorChangeListener = onColorChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(0f, 0f, w, 0f, colorSeeds, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() / 3f;
        canvas.drawRoundRect(0f, top, getWidth(), getHeight() - top, top / 2, top / 2, barPaint);
        canvas.drawCircle(thumbX, getHeight() / 2f, getHeight() / 3f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            thumbX = Math.max(0f, Math.min(event.getX(), getWidth()));
            invalidate();
            if (colorChangeListener != null) {
                colorChangeListener.onColorChangeListener(pickColor(thumbX));
            }
        }
        return true;
    }

    private int pickColor(float x) {
        float position = getWidth() > 0 ? x / getWidth() * (colorSeeds.length - 1) : 0f;
        int i = Math.min((int) position, colorSeeds.length - 2);
        float t = position - i;
        int c0 = colorSeeds[i];
        int c1 = colorSeeds[i + 1];
        return Color.rgb(
                Math.round(Color.red(c0) + (Color.red(c1) - Color.red(c0)) * t),
                Math.round(Color.green(c0) + (Color.green(c1) - Color.green(c0)) * t),
                Math.round(Color.blue(c0) + (Color.blue(c1) - Color.blue(c0)) * t));
    }
}
