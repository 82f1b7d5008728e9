// Stands in for a sliding-menu library (renamed package com.menucontroller.slidemenu.library), written
// on the framework's own views.
package com.menucontroller.slidemenu.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A content view above one or two menu views. The content slides sideways to uncover the menu (to
 * the right for the left menu, to the left for the right, "secondary" menu), by a swipe on it or by
 * {@link #showMenu()}, {@link #showSecondaryMenu()}, {@link #showContent()} and {@link #toggle()}.
 */
public class SlidingMenu extends FrameLayout {
    /** Only a left menu. */
    public static final int LEFT = 0;
    /** Only a right menu. */
    public static final int RIGHT = 1;
    /** A left and a right menu. */
    public static final int LEFT_RIGHT = 2;

    /** A swipe starts only near the content's edge. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** A swipe starts anywhere on the content. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** No swipe. */
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout menuFrame;
    private final FrameLayout secondaryMenuFrame;
    private final FrameLayout contentFrame;
    private final int touchSlop;
    private final int marginWidth;

    private int mode = LEFT;
    private int behindOffset;
    private int secondaryMenuOffset;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int touchModeBehind = TOUCHMODE_MARGIN;
    private float fadeDegree;
    private int shadowWidth;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
            new int[] {0x66000000, 0x00000000});

    private boolean dragging;
    private boolean tracking;
    private float downX;
    private float downY;
    private float downTranslation;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
        menuFrame = new FrameLayout(context);
        secondaryMenuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(secondaryMenuFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        updateMenus();
    }

    public void setContent(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        menuFrame.removeAllViews();
        menuFrame.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSecondaryMenu(View view) {
        secondaryMenuFrame.removeAllViews();
        secondaryMenuFrame.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** {@link #LEFT}, {@link #RIGHT} or {@link #LEFT_RIGHT}. */
    public void setMode(int mode) {
        // A mode other than LEFT, RIGHT or LEFT_RIGHT is kept in this stub, unlike SlidingMenu,
        // which throws IllegalStateException for it.
        this.mode = mode;
        showContent();
    }

    /** How much of the content stays in sight while the (left) menu is open, in pixels. */
    public void setBehindOffset(int offset) {
        this.behindOffset = offset;
    }

    /** {@link #setBehindOffset(int)} from a dimension resource. */
    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getContext().getResources().getDimensionPixelSize(resId));
    }

    /** How much of the content stays in sight while the secondary (right) menu is open, in pixels. */
    public void setSecondaryMenuOffset(int offset) {
        this.secondaryMenuOffset = offset;
    }

    /** Where a swipe may start while the content shows: {@link #TOUCHMODE_MARGIN}, FULLSCREEN or NONE. */
    public void setTouchModeAbove(int mode) {
        this.touchModeAbove = mode;
    }

    /** Where a swipe may start while a menu shows (on the content left in sight). */
    public void setTouchModeBehind(int mode) {
        this.touchModeBehind = mode;
    }

    /** How far a closed menu is faded out, 0 (not at all) to 1 (fully); it fades in as it opens. */
    public void setFadeDegree(float degree) {
        // A degree outside 0 to 1 is kept in this stub, unlike SlidingMenu, which throws
        // IllegalStateException for it.
        this.fadeDegree = degree;
        updateMenus();
    }

    /** Width in pixels of the shadow drawn at the content's edge; 0 for none. */
    public void setShadowWidth(int width) {
        this.shadowWidth = width;
        invalidate();
    }

    public boolean isMenuShowing() {
        return contentFrame.getTranslationX() > 0;
    }

    public boolean isSecondaryMenuShowing() {
        return contentFrame.getTranslationX() < 0;
    }

    public void showMenu() {
        if (mode != RIGHT) {
            slideTo(menuWidth());
        }
    }

    public void showSecondaryMenu() {
        if (mode != LEFT) {
            slideTo(-secondaryMenuWidth());
        }
    }

    public void showContent() {
        slideTo(0f);
    }

    /** Opens the left menu (the right one in {@link #RIGHT} mode) or, if a menu is open, closes it. */
    public void toggle() {
        if (isMenuShowing() || isSecondaryMenuShowing()) {
            showContent();
        } else if (mode == RIGHT) {
            showSecondaryMenu();
        } else {
            showMenu();
        }
    }

    private int menuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private int secondaryMenuWidth() {
        return Math.max(0, getWidth() - secondaryMenuOffset);
    }

    private void slideTo(float x) {
        // The content jumps to x at once in this stub, unlike SlidingMenu, where showMenu(),
        // showSecondaryMenu(), showContent() and toggle() animate the slide by default.
        contentFrame.setTranslationX(x);
        updateMenus();
    }

    /** Shows the menu on the side that the content uncovers, faded by how far it is open. */
    private void updateMenus() {
        float x = contentFrame.getTranslationX();
        menuFrame.setVisibility(x > 0 ? View.VISIBLE : View.INVISIBLE);
        secondaryMenuFrame.setVisibility(x < 0 ? View.VISIBLE : View.INVISIBLE);
        float open = x > 0 ? x / Math.max(1, menuWidth()) : x < 0 ? -x / Math.max(1, secondaryMenuWidth()) : 0f;
        float alpha = 1f - fadeDegree * (1f - Math.min(1f, open));
        menuFrame.setAlpha(alpha);
        secondaryMenuFrame.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float x = contentFrame.getTranslationX();
        // This stub always draws its own fixed dark gradient once shadowWidth is above 0, unlike
        // SlidingMenu, which draws only the drawable given to setShadowDrawable and nothing
        // without one.
        if (shadowWidth > 0 && x != 0) {
            int edge = x > 0 ? (int) x : getWidth() + (int) x;
            shadow.setOrientation(x > 0 ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT);
            shadow.setBounds(x > 0 ? edge - shadowWidth : edge, 0, x > 0 ? edge : edge + shadowWidth, getHeight());
            shadow.draw(canvas);
        }
    }

    /** Whether a swipe starting at x may move the content, by the touch mode in force. */
    private boolean swipeMayStart(float x) {
        float tx = contentFrame.getTranslationX();
        if (tx == 0) {
            if (touchModeAbove == TOUCHMODE_NONE) {
                return false;
            }
            return touchModeAbove == TOUCHMODE_FULLSCREEN || x < marginWidth || x > getWidth() - marginWidth;
        }
        if (touchModeBehind == TOUCHMODE_NONE) {
            return false;
        }
        // With a menu open, the swipe starts on the content left in sight (or anywhere in fullscreen).
        boolean onContent = tx > 0 ? x >= tx : x <= getWidth() + tx;
        return touchModeBehind == TOUCHMODE_FULLSCREEN || onContent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTranslation = contentFrame.getTranslationX();
                tracking = swipeMayStart(downX);
                dragging = false;
                // A tap on the content left in sight while a menu is open closes the menu.
                return tracking && downTranslation != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (tracking && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTranslation = contentFrame.getTranslationX();
                tracking = swipeMayStart(downX);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float min = mode == LEFT ? 0f : -secondaryMenuWidth();
                    float max = mode == RIGHT ? 0f : menuWidth();
                    slideTo(Math.max(min, Math.min(max, downTranslation + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                float tx = contentFrame.getTranslationX();
                if (!dragging) {
                    showContent();
                } else if (tx > menuWidth() / 2f) {
                    showMenu();
                } else if (tx < -secondaryMenuWidth() / 2f) {
                    showSecondaryMenu();
                } else {
                    showContent();
                }
                dragging = false;
                tracking = false;
                return true;
            default:
                return false;
        }
    }
}
