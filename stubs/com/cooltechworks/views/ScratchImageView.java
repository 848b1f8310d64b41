/*
 * Small working replacement for the scratch-card view com.cooltechworks.views.ScratchImageView,
 * which no registry this build reaches serves. It draws a grey scratch layer over its image; touch
 * clears the layer along the finger's path, and the listener hears the share of the image that is
 * uncovered (0 to 1) and, once, that the whole image is revealed. Only the members this app calls.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ScratchImageView extends AppCompatImageView {

    public interface IRevealListener {
        void onRevealed(ScratchImageView view);

        void onRevealPercentChangedListener(ScratchImageView view, float percent);
    }

    /** The layer is tracked as a grid of cells; a cell is cleared when the finger passes over it. */
    private static final int GRID = 20;

    private final boolean[][] cleared = new boolean[GRID][GRID];
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap layer;
    private Canvas layerCanvas;
    private IRevealListener revealListener;
    private int clearedCount;
    private boolean revealed;

    public ScratchImageView(Context context) {
        this(context, null);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.FILL);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            layerCanvas.drawColor(Color.GRAY);
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    if (cleared[row][col]) {
                        clearCell(row, col);
                    }
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null && !revealed) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getHistorySize(); i++) {
                scratch(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            scratch(event.getX(), event.getY());
            invalidate();
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    /** Clears the cells within a finger's reach of (x, y) and reports the new share. */
    private void scratch(float x, float y) {
        float cellWidth = (float) getWidth() / GRID;
        float cellHeight = (float) getHeight() / GRID;
        float radius = Math.max(cellWidth, cellHeight) * 1.5f;
        int before = clearedCount;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float cx = (col + 0.5f) * cellWidth;
                float cy = (row + 0.5f) * cellHeight;
                if (!cleared[row][col] && Math.hypot(cx - x, cy - y) <= radius) {
                    cleared[row][col] = true;
                    clearedCount++;
                    clearCell(row, col);
                }
            }
        }
        if (clearedCount == before || revealListener == null) {
            return;
        }
        float percent = (float) clearedCount / (GRID * GRID);
        revealListener.onRevealPercentChangedListener(this, percent);
        if (clearedCount == GRID * GRID && !revealed) {
            revealed = true;
            revealListener.onRevealed(this);
        }
    }

    private void clearCell(int row, int col) {
        if (layerCanvas == null) {
            return;
        }
        float cellWidth = (float) getWidth() / GRID;
        float cellHeight = (float) getHeight() / GRID;
        layerCanvas.drawRect(col * cellWidth, row * cellHeight, (col + 1) * cellWidth,
                (row + 1) * cellHeight, eraser);
    }
}
