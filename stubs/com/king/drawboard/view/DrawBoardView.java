// Stand-in for com.king.drawboard.view.DrawBoardView of the DrawBoard library (com.king.drawboard,
// not on a served registry), as the app's modified copy of it is used: a board that draws paths,
// lines, rectangles, ovals, text, pictures and eraser strokes with the mode, colour and widths set
// on it, keeps the steps for undo and redo (its fields are open to the app), tells a listener after
// each step, and gives the drawing as a bitmap.
package com.king.drawboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.king.drawboard.draw.Draw;
import com.king.drawboard.draw.DrawBitmap;
import com.king.drawboard.draw.DrawLine;
import com.king.drawboard.draw.DrawOval;
import com.king.drawboard.draw.DrawPath;
import com.king.drawboard.draw.DrawRect;
import com.king.drawboard.draw.DrawText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DrawBoardView extends View {

    /** Tells the app after a step is drawn, and after an undo or a redo. */
    public interface OnDrawListener {
        void onDraw();

        /** After a redo, with the steps that can still be redone. */
        void onRedo(LinkedList<Draw> redoList);

        /** After an undo, with the steps left on the board. */
        void onUndo(LinkedList<Draw> drawList);
    }

    public LinkedList<Draw> drawList = new LinkedList<>();
    public List<Draw> backupDrawList = new ArrayList<>();
    public Canvas drawingCanvas;
    public boolean hasUndo;
    public boolean hasRedo;
    public boolean isRevoked;
    public OnDrawListener onDrawListener;

    private Bitmap drawingBitmap;
    private int drawMode = 1;
    private int paintColor = Color.RED;
    private float lineStrokeWidth;
    private float eraserStrokeWidth;
    private final float drawTextSize;
    private String drawText;
    private Bitmap drawBitmap;
    private Draw draw;

    public DrawBoardView(Context context) {
        this(context, null);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        eraserStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
        drawTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, getResources().getDisplayMetrics());
    }

    /** 1 path, 3 line, 4 rectangle, 5 oval, 7 text, 8 picture, 9 eraser. */
    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public float getLineStrokeWidth() {
        return lineStrokeWidth;
    }

    public void setLineStrokeWidth(float lineStrokeWidth) {
        this.lineStrokeWidth = lineStrokeWidth;
    }

    public void setEraserStrokeWidth(float eraserStrokeWidth) {
        this.eraserStrokeWidth = eraserStrokeWidth;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public void setDrawBitmap(Bitmap drawBitmap) {
        this.drawBitmap = drawBitmap;
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    /** The drawing on the view's background, or null before the view has a size. */
    public Bitmap getImageBitmap() {
        if (drawingBitmap == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawingBitmap.getWidth(), drawingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            background.draw(canvas);
        }
        canvas.drawBitmap(drawingBitmap, 0f, 0f, null);
        return bitmap;
    }

    /** Puts back the next undone step. */
    public void redo() {
        int backupSize = backupDrawList.size();
        int size = drawList.size();
        if (size < backupSize && drawingCanvas != null) {
            drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawList.add(backupDrawList.get(size));
            for (Draw step : drawList) {
                step.draw(drawingCanvas);
            }
            hasUndo = true;
            hasRedo = size + 1 < backupSize;
            invalidate();
        } else {
            hasRedo = false;
        }
        if (onDrawListener != null) {
            onDrawListener.onRedo(new LinkedList<>(backupDrawList.subList(Math.min(drawList.size(), backupSize), backupSize)));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawingBitmap != null) {
            canvas.drawBitmap(drawingBitmap, 0f, 0f, null);
        }
        drawingBitmap = bitmap;
        drawingCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawingBitmap != null) {
            canvas.drawBitmap(drawingBitmap, 0f, 0f, null);
        }
        if (draw != null && drawMode != 9) {
            draw.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawingCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draw = createDraw();
                if (draw == null) {
                    return false;
                }
                draw.actionDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (draw != null) {
                    draw.actionMove(x, y);
                    if (drawMode == 9) {
                        draw.draw(drawingCanvas);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (draw != null) {
                    draw.actionUp(x, y);
                    commit(draw);
                    draw = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                draw = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void commit(Draw step) {
        step.draw(drawingCanvas);
        drawList.add(step);
        if (isRevoked) {
            backupDrawList.clear();
            backupDrawList.addAll(drawList);
            hasRedo = false;
            isRevoked = false;
        } else {
            backupDrawList.add(step);
        }
        hasUndo = true;
        if (onDrawListener != null) {
            onDrawListener.onDraw();
        }
    }

    private Draw createDraw() {
        Draw step;
        switch (drawMode) {
            case 3:
                step = new DrawLine();
                break;
            case 4:
                step = new DrawRect();
                break;
            case 5:
                step = new DrawOval();
                break;
            case 7:
                if (drawText == null) {
                    return null;
                }
                DrawText text = new DrawText();
                text.setText(drawText);
                step = text;
                break;
            case 8:
                if (drawBitmap == null) {
                    return null;
                }
                DrawBitmap picture = new DrawBitmap();
                picture.setBitmap(drawBitmap);
                step = picture;
                break;
            default:
                step = new DrawPath();
                break;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (drawMode == 9) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(eraserStrokeWidth);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (drawMode == 7) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(paintColor);
            paint.setTextSize(drawTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(paintColor);
            paint.setStrokeWidth(lineStrokeWidth);
        }
        step.setPaint(paint);
        return step;
    }
}
