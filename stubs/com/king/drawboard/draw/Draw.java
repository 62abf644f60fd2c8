// Stand-in for com.king.drawboard.draw.Draw of the DrawBoard library (com.king.drawboard, not on a
// served registry), as the app's modified copy of it is used: one recorded step of a drawing,
// made from touch points, that can draw itself again on a canvas (undo and redo redraw the list).
package com.king.drawboard.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Draw {
    private Paint paint;
    protected float startX;
    protected float startY;
    protected float endX;
    protected float endY;

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /** The draw mode of DrawBoardView that makes this kind of step. */
    public abstract int getType();

    public void actionDown(float x, float y) {
        startX = x;
        startY = y;
        endX = x;
        endY = y;
    }

    public void actionMove(float x, float y) {
        endX = x;
        endY = y;
    }

    public void actionUp(float x, float y) {
        actionMove(x, y);
    }

    public abstract void draw(Canvas canvas);
}
