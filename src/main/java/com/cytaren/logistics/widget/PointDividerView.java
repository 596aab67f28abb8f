/*
 * Draws a column of filled grey dots whose radius is half the view's width, from the top of the
 * view down to its height.
 */
package com.cytaren.logistics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dotted vertical line joining one stop of the route list to the next.
 */
public class PointDividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xBB, 0xBB, 0xBB));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getWidth() / 2f;
        // A view with no width yet draws nothing, which also keeps the loop below from stepping by
        // zero forever.
        if (radius <= 0) {
            return;
        }
        // Dot centres are four radii apart, which leaves a gap of two radii; a 4 px wide view gets
        // 2 px dots at y = 2, 10, 18 and so on.
        for (float y = radius; y < getHeight(); y += radius * 4) {
            canvas.drawCircle(radius, y, radius, paint);
        }
    }
}
