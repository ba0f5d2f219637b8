/*
 * Stand-in for vilyever's DrawingView library (com.vilyever.drawingview, not served by a registry):
 * the drawing view. With a pen brush a touch (ACTION_DOWN, MOVE, UP) draws a stroke; with a text brush
 * a tap asks for a text and writes it there. Each stroke, text and clear is one step of the undo/redo
 * history, and onDraw replays the steps shown (from the last clear on), so a bitmap of the view holds them.
 */
package com.vilyever.drawingview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.vilyever.drawingview.brush.Brush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.text.TextBrush;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    /** A stroke (path), a text, or a clear (neither). */
    private static class Step {
        final Paint paint;
        final Path path;
        final String text;
        final float x, y;

        Step(Paint paint, Path path, String text, float x, float y) {
            this.paint = paint;
            this.path = path;
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }

    private final List<Step> steps = new ArrayList<>();
    /** The steps shown are steps[0, count); those after it can be redone. */
    private int count;
    private Step stroke;
    private Brush brush;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the eraser clears pixels of the view's own layer, so that layer must be a bitmap
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public boolean canUndo() {
        return count > 0;
    }

    public void undo() {
        if (canUndo()) count--;
        invalidate();
    }

    public boolean canRedo() {
        return count < steps.size();
    }

    public void redo() {
        if (canRedo()) count++;
        invalidate();
    }

    public void clear() {
        add(new Step(null, null, null, 0, 0));
    }

    private void add(Step step) {
        steps.subList(count, steps.size()).clear();
        steps.add(step);
        count++;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        if (brush instanceof TextBrush) {
            if (action == MotionEvent.ACTION_UP) askText(x, y);
        } else if (brush instanceof PenBrush) {
            if (action == MotionEvent.ACTION_DOWN) {
                Path path = new Path();
                path.moveTo(x, y);
                stroke = new Step(brush.paint(), path, null, x, y);
                add(stroke);
            } else if (stroke != null) {
                stroke.path.lineTo(x, y);
                if (action != MotionEvent.ACTION_MOVE) stroke = null;
                invalidate();
            }
        } else {
            return false;
        }
        return true;
    }

    private void askText(float x, float y) {
        Paint paint = brush.paint();
        EditText input = new EditText(getContext());
        new AlertDialog.Builder(getContext()).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = input.getText().toString();
                    if (!text.isEmpty()) add(new Step(paint, null, text, x, y));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int start = 0;
        for (int i = 0; i < count; i++) {
            if (steps.get(i).paint == null) start = i + 1;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = start; i < count; i++) {
            Step step = steps.get(i);
            if (step.path != null) {
                canvas.drawPath(step.path, step.paint);
            } else {
                canvas.drawText(step.text, step.x, step.y, step.paint);
            }
        }
        canvas.restoreToCount(layer);
    }
}
