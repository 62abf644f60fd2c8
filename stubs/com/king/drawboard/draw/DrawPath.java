// Stand-in for com.king.drawboard.draw.DrawPath of the DrawBoard library (com.king.drawboard, not
// on a served registry): a free-hand stroke; the eraser uses it with a clearing paint.
// isDrawn is the modified copy's static flag, set whenever a stroke is drawn.
package com.king.drawboard.draw;

import android.graphics.Canvas;
import android.graphics.Path;

public class DrawPath extends Draw {
    public static boolean isDrawn;

    private final Path path = new Path();

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void actionDown(float x, float y) {
        super.actionDown(x, y);
        path.moveTo(x, y);
    }

    @Override
    public void actionMove(float x, float y) {
        path.quadTo(endX, endY, (x + endX) / 2, (y + endY) / 2);
        super.actionMove(x, y);
    }

    @Override
    public void actionUp(float x, float y) {
        path.lineTo(x, y);
        super.actionMove(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, getPaint());
        isDrawn = true;
    }
}
