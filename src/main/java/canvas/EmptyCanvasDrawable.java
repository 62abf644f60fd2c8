/*
 * A BaseCanvasDrawable whose drawContent draws nothing on the canvas.
 */
package canvas;

import android.graphics.Canvas;

import w9.BaseCanvasDrawable;

public final class EmptyCanvasDrawable extends BaseCanvasDrawable {
    @Override
    public final void drawContent(Canvas canvas) {
    }
}
