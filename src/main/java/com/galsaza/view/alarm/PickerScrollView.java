/*
 * Keeps the wheel's position as an index into items (selected) plus a pixel offset of at most half
 * a spacing. A drag adds to offset, and each time it passes half a spacing, selected moves by one
 * and a whole spacing is taken back. onDraw lays out seven entries from these two values. Every
 * index goes through wrap, so the list is read as a ring.
 */
package com.galsaza.view.alarm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galsaza.view.alarm.model.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts (hours, minutes, AM/PM) that turns under the finger: the entry in the middle is
 * the chosen one, drawn largest, its neighbours smaller and fainter above and below. The wheel is
 * a ring, so it turns past the last entry to the first. Letting go, or choosing an entry with
 * setSelected, tells the listener the entry in the middle.
 */
public class PickerScrollView extends View {
    /** How many neighbours are drawn on each side of the middle entry. */
    private static final int SHOWN = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PickerItem> items = new ArrayList<PickerItem>();
    private int selected;
    private float maxTextSize = 80f;
    private float minTextSize = 40f;
    private int textColor = Color.BLACK;
    private float offset;
    private float lastY;
    private AlarmPickListener listener;

    public PickerScrollView(Context context) {
        super(context);
        // Centred alignment makes drawText's x the middle of the text, so centerX centres every
        // entry.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(AlarmPickListener listener) {
        this.listener = listener;
    }

    public void setmMaxTextSize(float size) {
        maxTextSize = size;
        invalidate();
    }

    /**
     * This also changes the spacing, which is 2.2 times the smallest size.
     */
    public void setmMinTextSize(float size) {
        minTextSize = size;
        invalidate();
    }

    /** The entries of the wheel; the one in the middle of the list starts chosen. */
    public void setData(List<PickerItem> data) {
        // The list given is kept, not copied, so later changes to it show on the next draw.
        items = data == null ? new ArrayList<PickerItem>() : data;
        // Example: 24 hours start at index 12, and 60 minutes at 30.
        selected = items.size() / 2;
        offset = 0;
        invalidate();
    }

    /** Turns the wheel to the entry at index (counted around the ring) and tells the listener. */
    public void setSelected(int index) {
        // An empty wheel would make wrap divide by zero, so nothing happens and the listener is
        // not called.
        if (items.isEmpty()) {
            return;
        }
        selected = wrap(index);
        offset = 0;
        invalidate();
        notifySelected();
    }

    private int wrap(int index) {
        int size = items.size();
        // Java's % keeps the sign of the left side, hence the second step: -1 with 24 entries
        // gives (-1 + 24) % 24 = 23, and 25 gives 1.
        return ((index % size) + size) % size;
    }

    /** The distance between two entries. */
    private float spacing() {
        // With the default minimum of 40 px this is 88 px.
        return minTextSize * 2.2f;
    }

    private void notifySelected() {
        if (listener != null && !items.isEmpty()) {
            listener.onSelected(items.get(selected));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float spacing = spacing();
        for (int i = -SHOWN; i <= SHOWN; i++) {
            float distance = i * spacing + offset;
            // 1 in the middle, 0 at the edge of the shown entries
            float scale = Math.max(0f, 1f - Math.abs(distance) / (spacing * (SHOWN + 1)));
            // Example with the defaults (spacing 88): the middle entry gets 80 px. Its neighbours
            // at 88 px have scale 1 - 88 / 352 = 0.75 and size 40 + 40 * 0.5625 = 62.5. The
            // outermost entries, at 264 px, get a scale of 0.25 and 42.5 px.
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale * scale);
            // setColor resets the alpha to the colour's own, so setAlpha must come after it; the
            // alpha never falls below 20 % of 255, which is 51.
            paint.setColor(textColor);
            paint.setAlpha((int) (255 * Math.max(0.2f, scale)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting half their sum puts the
            // middle of the glyphs on centerY + distance.
            float baseline = centerY + distance - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(items.get(wrap(selected + i)).getText(), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel takes no touches and leaves them to the views behind it.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastY = event.getY();
            if (getParent() != null) {
                // Stops a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Returning true on down is what sends the moves and the lift of this touch here.
            return true;
        case MotionEvent.ACTION_MOVE:
            // Example with spacing 88: a drag down of 50 px makes offset 50, which is more than
            // 44. selected then moves back by one and offset becomes -38, so the new middle entry
            // stays where the old upper neighbour was drawn.
            offset += event.getY() - lastY;
            lastY = event.getY();
            // The loops below can move several entries in one event when a fast drag covers more
            // than one spacing.
            float spacing = spacing();
            // moving down brings the entries above into the middle
            while (offset > spacing / 2) {
                offset -= spacing;
                selected = wrap(selected - 1);
            }
            while (offset < -spacing / 2) {
                offset += spacing;
                selected = wrap(selected + 1);
            }
            invalidate();
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Snaps the middle entry to the centre and reports it, even when the drag ended on the
            // entry it started from.
            offset = 0;
            invalidate();
            notifySelected();
            return true;
        default:
            return true;
        }
    }
}
