/*
 * A touch-drawing view that draws finger strokes on top of an offscreen bitmap. onSizeChanged
 * creates the bitmap and its canvas, so clearCanvas, drawText and touch handling need it to have
 * run first. Touching down and moving builds drawPath, and lifting paints that path into the
 * bitmap. onDraw shows the bitmap with any unfinished stroke on top. drawText writes a centred
 * word into the same bitmap, and the pen methods set drawPaint's colour and width for later
 * strokes.
 */
package com.renvenia.germanwriting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public class DrawingView extends View {

    // the drawing path
    private Path drawPath;
    // drawing,s canvas paint and paint
    private Paint drawPaint, canvasPaint;
    // canvas
    private Canvas drawCanvas;
    private Bitmap canvasBitmap;
    /**
     * Starts true and turns false on any touch event, even one this view then declines; nothing
     * here sets it back to true.
     */
    boolean ifClear = true;
    // Colour for pen
    private int paintColor = 0xff660000;

    // Public constructor
    public DrawingView(Context context, AttributeSet set) {
        super(context, set);
        setupDrawing();
    }

    // Setup drawing using data objects
    private void setupDrawing() {
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(100);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setColor(PencilColour.LIGHT_BLUE.getColor());
        // The dither flag applies when the bitmap is drawn in onDraw; drawText reuses this paint
        // for its colour, typeface and size.
        canvasPaint = new Paint(Paint.DITHER_FLAG);
    }

    // Size change
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Bitmap.createBitmap rejects a zero or negative size, so a collapsed view gets a 1x1
        // bitmap and drawCanvas stays usable; each resize drops earlier drawing.
        if(w > 0 && h > 0){
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(canvasBitmap);
        }
        else {
            canvasBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(canvasBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap holds finished strokes and text; the path is drawn after it so the stroke in
        // progress appears on top.
        canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        canvas.drawPath(drawPath, drawPaint);
    }

    /**
     * Paints the whole bitmap white, which covers text as well as strokes, and drops any
     * half-drawn path.
     */
    public void clearCanvas(int preSize){
            drawCanvas.drawColor(Color.WHITE);
            drawPaint.setStrokeWidth(preSize);
            drawPath.reset();

    }

    public void changePenProperties(PencilColour pencilColour, int pencilSize){
            // A null pencilColour makes this switch throw NullPointerException.
            switch (pencilColour){
                case WHITE:
                    drawPaint.setColor(PencilColour.WHITE.getColor());
                    break;
                case BLACK:
                    drawPaint.setColor(PencilColour.BLACK.getColor());
                    break;
                case YELLOW:
                    drawPaint.setColor(PencilColour.YELLOW.getColor());
                    break;
                case BLUE:
                    drawPaint.setColor(PencilColour.BLUE.getColor());
                    break;
                case ORANGE:
                    drawPaint.setColor(PencilColour.ORANGE.getColor());
                    break;
                case RED:
                    drawPaint.setColor(PencilColour.RED.getColor());
                    break;
                case DARK_GREEN:
                    drawPaint.setColor(PencilColour.DARK_GREEN.getColor());
                    break;
                case LIGHT_BLUE:
                    drawPaint.setColor(PencilColour.LIGHT_BLUE.getColor());
                    break;
                case LIGHT_GREEN:
                    drawPaint.setColor(PencilColour.LIGHT_GREEN.getColor());
                    break;
                    default: drawPaint.setColor(PencilColour.BLACK.getColor());
                        break;

            }
        changePenSize(pencilSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        ifClear = false;
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // On lift the path is painted into the bitmap and then reset, so the next stroke
                // starts fresh.
                drawCanvas.drawPath(drawPath, drawPaint);
                drawPath.reset();
                break;
            // Other actions, such as cancel, return false without a redraw.
            default:
                return false;
        }
        invalidate();
        return true;
     }

     public void changePenSize(int pencilSize){
        drawPaint.setStrokeWidth(pencilSize);
    }

    public void drawText(String word, int viewWidth, int viewHeight, int textSize, Font textFont){

        Typeface typeface;
        switch (textFont){
            case RALE_WAY:
                canvasPaint.setColor(Color.rgb(105, 105, 105) );
                typeface = ResourcesCompat.getFont(getContext(), R.font.raleway_dots);
                break;
            case LONDRINA_OUTLINE:
                canvasPaint.setColor(Color.BLACK);
                typeface = ResourcesCompat.getFont(getContext(), R.font.londrina_outline);
                break;
            default:
                canvasPaint.setColor(Color.rgb(235, 233, 255) );
                typeface = ResourcesCompat.getFont(getContext(), R.font.raleway_dots);
        }

        canvasPaint.setTypeface(typeface);
        // Either check sets the size to 700: a requested size over 1300, or any size when the view
        // is taller than 1800.
        if (textSize > 1300) textSize = 700;
        if(viewHeight > 1800) textSize = 700;
        // For textSize 700 the text is drawn at size 650, with its baseline 700 / 1.25 = 560 from
        // the top and centred at viewWidth / 2.
        canvasPaint.setTextSize(textSize -50);
        canvasPaint.setTextAlign(Paint.Align.CENTER);
        drawCanvas.drawText(word, viewWidth / 2, (float) (textSize / 1.25), canvasPaint);
        invalidate();
    }

}
