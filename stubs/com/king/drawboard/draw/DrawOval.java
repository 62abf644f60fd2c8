// Stand-in for com.king.drawboard.draw.DrawOval of the DrawBoard library (com.king.drawboard, not
// on a served registry): an oval inside the box spanned by the touch-down and last touch points.
// isDrawn is the modified copy's static flag, set whenever an oval is drawn.
package com.king.drawboard.draw;

import android.graphics.Canvas;

public class DrawOval extends Draw {
    public static boolean isDrawn;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(Math.min(startX, endX), Math.min(startY, endY),
                Math.max(startX, endX), Math.max(startY, endY), getPaint());
        isDrawn = true;
    }
}
