/*
 * Draws a stroked ring sized to the view and, on top of it, a clockwise arc from the top covering
 * progress/100 of the circle. Both paints are set once in the constructor with an 8 dp stroke.
 * setProgress stores the value in a volatile field and posts a redraw, so onDraw on the UI thread
 * reads the newest value.
 */
package com.cytaren.logistics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a grey circle with an arc over it for the progress out of 100. setProgress
 * may be called from any thread.
 */
public class CompletedView extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile int progress;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0xFF, 0x6C, 0x58));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the whole stroke inside the view; with an 8 dp stroke
        // at density 2 the oval starts 8 px in from each edge.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, ringPaint);
        // Starts at -90 degrees, the top; progress 25 sweeps 90 degrees. Values above 100 or below
        // 0 are not clamped, so they sweep past a full circle or backwards.
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
