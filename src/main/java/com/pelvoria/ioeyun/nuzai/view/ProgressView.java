/*
 * Draws a filled bar from the left edge. Its width is the given percentage of the view width,
 * which onSizeChanged records.
 */
package com.pelvoria.ioeyun.nuzai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    //画笔属性
    private Paint paint;
    //进度值
    private int progress;
    //视图宽高
    private int viewWidth, viewHeight;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width uses integer arithmetic, so a 300-pixel view at progress 40 fills 0 to 120.
        // Progress is not clamped: values above 100 reach past the right edge, and values below 0
        // reach left of 0. Until the first size change the width is zero, so nothing is drawn.
        canvas.drawRect(0, 0, (viewWidth * progress) / 100, viewHeight, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color) {
        // Does not call invalidate, so the new colour appears on the next redraw, for example
        // after setProgress.
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules a redraw so the bar reflects the new value.
        invalidate();
    }

}
