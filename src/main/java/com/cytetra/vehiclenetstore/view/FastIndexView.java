/*
 * Vertical letter bar. The height is split into equal cells, one for each entry of the static
 * LETTERS array, and each letter is drawn centred in its cell, with the pressed one in a second
 * colour. Touch down and move events map the finger's y to a cell and clamp it to the array. The
 * listener hears of a cell only when it changes, and lifting or cancelling clears the highlight.
 * An empty array draws nothing and ignores touches.
 */
package com.cytetra.vehiclenetstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条
 */
public class FastIndexView extends View {
    /**
     * Shared by every FastIndexView; ChooseFragment replaces it with the server's letterList.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnIndexSelectedListener onIndexSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is pressed; onDraw compares each index with this value.
     */
    private int touchIndex = -1;//当前按下的字母

    public FastIndexView(Context context) {
        super(context);
    }

    public FastIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(int index, String letter);
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener onIndexSelectedListener) {
        this.onIndexSelectedListener = onIndexSelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (LETTERS.length == 0) {
            return;
        }
        // Dividing as a float keeps the cells exact: a 540-pixel view with 27 letters gives
        // 20-pixel cells.
        float cellHeight = getHeight() / (float) LETTERS.length;
        // 12 sp converted to pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            // The pressed letter gets the first colour and every other letter the second.
            paint.setColor(i == touchIndex ? 0xFF1E88E5 : 0xFF666666);
            // Each letter is centred in its cell.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (LETTERS.length == 0) {
            // Returning true even when empty still takes the gesture, so it does not reach views
            // below.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20-pixel cells, y = 45 gives index 2, the third letter.
                int index = (int) (event.getY() / (getHeight() / (float) LETTERS.length));
                // Clamping keeps a finger dragged above or below the view on the first or last
                // letter instead of running past the array.
                index = Math.max(0, Math.min(index, LETTERS.length - 1));
                // A letter is reported once, when the finger reaches it.
                if (index != touchIndex) {
                    touchIndex = index;
                    if (onIndexSelectedListener != null) {
                        onIndexSelectedListener.onIndexSelected(index, LETTERS[index]);
                    }
                    // Redraws so the highlight follows the new index.
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 lets the same letter be reported again on the next touch.
                touchIndex = -1;
                invalidate();
                break;
        }
        // Taking every event keeps the move and up events coming to this view.
        return true;
    }
}
