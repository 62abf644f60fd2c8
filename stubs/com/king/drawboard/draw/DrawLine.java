// Stand-in for com.king.drawboard.draw.DrawLine of the DrawBoard library (com.king.drawboard, not
// on a served registry): a straight line from the touch-down point to the last touch point.
// isDrawn is the modified copy's static flag, set whenever a line is drawn.
package com.king.drawboard.draw;

import android.graphics.Canvas;

public class DrawLine extends Draw {
    public static boolean isDrawn;

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(startX, startY, endX, endY, getPaint());
        isDrawn = true;
    }
}
