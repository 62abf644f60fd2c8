// Stand-in for com.king.drawboard.draw.DrawText of the DrawBoard library (com.king.drawboard, not
// on a served registry): the board's text, written where the touch ends.
// isDrawn is the modified copy's static flag, set whenever a text is drawn.
package com.king.drawboard.draw;

import android.graphics.Canvas;

public class DrawText extends Draw {
    public static boolean isDrawn;

    private String text;

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void draw(Canvas canvas) {
        if (text != null) {
            canvas.drawText(text, endX, endY, getPaint());
            isDrawn = true;
        }
    }
}
