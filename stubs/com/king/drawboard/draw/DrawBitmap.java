// Stand-in for com.king.drawboard.draw.DrawBitmap of the DrawBoard library (com.king.drawboard, not
// on a served registry): the board's picture, centred where the touch ends.
// isDrawn is the modified copy's static flag, set whenever a picture is drawn.
package com.king.drawboard.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class DrawBitmap extends Draw {
    public static boolean isDrawn;

    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, endX - bitmap.getWidth() / 2f, endY - bitmap.getHeight() / 2f, getPaint());
            isDrawn = true;
        }
    }
}
