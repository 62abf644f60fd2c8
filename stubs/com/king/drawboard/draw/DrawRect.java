// Stand-in for com.king.drawboard.draw.DrawRect of the DrawBoard library (com.king.drawboard, not
// on a served registry): a rectangle spanned by the touch-down point and the last touch point.
// isDrawn is the modified copy's static flag, set whenever a rectangle is drawn.
package com.king.drawboard.draw;

import android.graphics.Canvas;

public class DrawRect extends Draw {
    public static boolean isDrawn;

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(Math.min(startX, endX), Math.min(startY, endY),
                Math.max(startX, endX), Math.max(startY, endY), getPaint());
        isDrawn = true;
    }
}
