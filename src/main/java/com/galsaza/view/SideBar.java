/*
 * Splits the bar's height into 27 equal rows, one for each entry of LETTERS, and uses the same
 * split both to draw the letters and to turn a touch's y into a letter. chosen holds the marked
 * row, or -1 when no finger is down. Touch handling changes it and redraws, and onDraw reads it.
 * The listener hears only changes of letter, not every move.
 */
package com.galsaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index bar beside a sorted list: the letters # and A to Z from top to bottom. Touching or
 * sliding over it tells the listener the letter under the finger, shows that letter in the text
 * view given (hidden again when the finger lifts) and marks it in the bar.
 */
public class SideBar extends View
{
    public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    private OnTouchingLetterChangedListener listener;
    private TextView letterView;
    private final Paint paint = new Paint();
    private int textColor = Color.GRAY;
    private int chosen = -1;

    public SideBar(Context context)
    {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener)
    {
        this.listener = listener;
    }

    /**
     * The view that shows the touched letter large while the finger is on the bar.
     */
    public void setTextView(TextView letterView)
    {
        this.letterView = letterView;
    }

    public void setSideTextColor(int color)
    {
        this.textColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int width = getWidth();
        // Example: a height of 540 px gives rows of 20 px and a text size of 16 px.
        float rowHeight = getHeight() / (float) LETTERS.length;
        paint.setAntiAlias(true);
        // At least 1, so a bar that has no height yet still gets a valid text size.
        paint.setTextSize(Math.max(1f, rowHeight * 0.8f));
        for (int i = 0; i < LETTERS.length; i++)
        {
            paint.setColor(i == chosen ? Color.WHITE : textColor);
            paint.setTypeface(i == chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Centres each letter across the width and puts its baseline at the bottom of its row;
            // with 20 px rows, A (row 1) sits at y 40.
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            canvas.drawText(LETTERS[i], x, rowHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Example: y 100 on a 540 px bar gives 100 / 540 * 27 = 5, the letter E. A y slightly
        // above the top gives -0.5, which the int cast truncates to 0, the #.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A lift or a cancelled touch clears the mark and hides the letter view, but tells the
        // listener nothing.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            chosen = -1;
            if (letterView != null)
            {
                letterView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Skips moves that stay on the same letter and positions outside the rows (index 27 or
        // more, or below 0), so the listener hears each letter once per visit.
        if (index != chosen && index >= 0 && index < LETTERS.length)
        {
            chosen = index;
            if (listener != null)
            {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (letterView != null)
            {
                letterView.setText(LETTERS[index]);
                letterView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Every event is consumed, including the first down, so the bar keeps getting the moves of
        // that touch.
        return true;
    }
}
