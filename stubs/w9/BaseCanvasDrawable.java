// Stand-in for a drawing step of the DrawBoard library (com.king.drawboard, not served) under its
// R8 name: it draws its content on the board's canvas.
package w9;

import android.graphics.Canvas;

public abstract class BaseCanvasDrawable {
    public abstract void drawContent(Canvas canvas);
}
