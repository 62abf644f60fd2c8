/*
 * Removes a rectangle from a canvas's clip region so later drawing skips that area.
 */
package app.permission;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class PermissionCanvasUtil {
    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
