/*
 * Walks the app's first screens in one test, on a 360 by 740 dp screen with native graphics,
 * driving them only with touch events sent to a window's decor view. The test moves through the
 * device list, the menu pages, the play bar and the device row, and calls assertUsable after each
 * move. assertUsable draws the tree, then check recurses through it, clipping each level to the
 * part its parent leaves visible. tap and drag build MotionEvent sequences and advance the paused
 * main looper between events, and settle polls the ViewPager until its scroll stops. hit and
 * reaches repeat touch dispatch from the top child down, to tell whether a tap lands on its
 * target.
 */
package com.galsaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import standin.speaker.SpeakerStandIn;

/**
 * On a phone of 360 by 740 dp, with native graphics, the screens within a few touches of the start are
 * usable: from the device list a touch picks the speaker, the menu's entries open their pages, the play
 * bar opens the play control, and the device row's button and its swiped-in settings open the group dialog and the speaker's menu.
 * On each screen every control with a click listener has a size and lies on the screen; each one touched
 * is reached by a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Test
    public void everyControlOnTheWayInHasRoomAndTakesATouch() throws Exception {
        // Only the first speaker returned is used; it is stopped after the last check.
        SpeakerStandIn speaker = AppHarness.startSpeakers("Hall").get(0);
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        View row = null;
        // Polls up to 100 times at 100 ms, about ten seconds, for a row showing Hall; the
        // assignment in the condition keeps the found row for the tap below. If no row shows, row
        // stays null and the next lines fail.
        for (int i = 0; i < 100 && (row = AppHarness.rowWithText(main.getWindow().getDecorView(), "Hall")) == null; i++) {
            AppHarness.waitFor(100);
        }
        assertUsable(main.getWindow().getDecorView());
        tap(main.getWindow().getDecorView(), row.findViewById(R.id.vsong_album));
        // Picking the speaker happens asynchronously, so this waits for an active device and then
        // for the screen switch before the pager is read.
        for (int i = 0; i < 100 && WAApplication.instance.activeDevice == null; i++) {
            AppHarness.waitFor(100);
        }
        AppHarness.awaitSwitch(main);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Page 0 is expected once the speaker is picked; settle also redraws, so the check below
        // sees laid-out views.
        assertEquals(0, settle(main, pager));
        assertUsable(main.getWindow().getDecorView());

        // Each entry must replace the top page, move the pager to page 1 and be usable there; a
        // swipe to the right then brings page 0 back for the next entry.
        for (int title : new int[] {R.string.title_mymusic, R.string.title_favourite, R.string.title_search}) {
            View entry = AppHarness.rowWithText(main.getWindow().getDecorView(), main.getString(title));
            // The top page is compared by identity, so the wait ends as soon as any other page
            // object is on top.
            Object before = AppHarness.top(main);
            tap(main.getWindow().getDecorView(), entry);
            for (int i = 0; i < 50 && AppHarness.top(main) == before; i++) {
                AppHarness.waitFor(100);
            }
            assertTrue(main.getString(title), AppHarness.top(main) != before);
            assertEquals(1, settle(main, pager));
            assertUsable(main.getWindow().getDecorView());
            swipe(main, 1);
            assertEquals(0, settle(main, pager));
        }

        // One swipe left moves the pager to page 1 before the footer is tapped; the second swipe
        // below expects page 2.
        swipe(main, -1);
        tap(main.getWindow().getDecorView(), main.findViewById(R.id.vfooter));
        // A fixed second lets the panel finish opening before the static flag and the layout are
        // checked.
        AppHarness.waitFor(1000);
        assertTrue(!BottomPlayFragment.isPanelCollapsed);
        assertUsable(main.getWindow().getDecorView());
        tap(main.getWindow().getDecorView(), main.findViewById(R.id.vcollapse));
        AppHarness.waitFor(1000);
        assertTrue(BottomPlayFragment.isPanelCollapsed);

        swipe(main, -1);
        assertEquals(2, settle(main, pager));
        // The row is found again by its text in the current tree before its buttons are tapped.
        row = AppHarness.rowWithText(main.getWindow().getDecorView(), "Hall");
        tap(main.getWindow().getDecorView(), row.findViewById(R.id.vmore));
        AppHarness.waitFor(500);
        // The group dialog has its own window, so it is taken from Robolectric's record of the
        // latest dialog and checked from its own decor view.
        Dialog group = ShadowDialog.getLatestDialog();
        assertNotNull(group);
        assertUsable(group.getWindow().getDecorView());
        group.dismiss();

        View swipe = row.findViewById(R.id.swipe);
        // Starts 100 px right of the swipe view's middle and drags 200 px left, so the finger ends
        // 100 px left of the middle and the settings button is revealed.
        drag(main.getWindow().getDecorView(), place(swipe).centerX() + 100, place(swipe).centerY(), -200, 0);
        AppHarness.waitFor(500);
        tap(main.getWindow().getDecorView(), row.findViewById(R.id.vmenu_setting_device));
        AppHarness.waitFor(500);
        // The speaker's menu is a PopupWindow with its own window; it is found through the
        // application shadow and checked from its content's root view.
        PopupWindow menu = shadowOf(WAApplication.instance).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertUsable(menu.getContentView().getRootView());
        speaker.stop();
    }

    /** Every shown control with a click listener under root has a size, lies on the screen and takes a touch at its middle. */
    static void assertUsable(View root) {
        // Drawing after idling the looper runs pending layout, so sizes and screen positions are
        // current before they are read.
        draw(root);
        // The root's own bounds are the first visible area; check narrows it at each level.
        check(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()));
    }

    /**
     * Depth first, with shown as the screen area the parent leaves visible, in screen coordinates.
     * Views that are not VISIBLE are skipped together with their children.
     */
    private static void check(View root, View view, Rect shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect place = place(view);
        Rect inside = new Rect(place);
        // intersect narrows inside to the visible part and returns false when nothing overlaps, so
        // fully clipped views and their children are skipped. Example: a view 100 px wide at x=300
        // in a 360 px root keeps x 300 to 360.
        if (!inside.intersect(shown)) {
            return;
        }
        // Direct children of an AbsListView, the rows, are left out of the listener check; the
        // recursion still visits what they hold.
        if (view.hasOnClickListeners() && !(view.getParent() instanceof AbsListView)) {
            String name = name(view);
            assertTrue(name + " is 0 px: " + place, place.width() > 0 && place.height() > 0);
            // Only the middle must lie in the visible area, since that is where tap puts its
            // finger.
            assertTrue(name + " is off the screen: " + place, shown.contains(place.centerX(), place.centerY()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Children are judged against inside, the visible part of this view, not against the
            // whole screen.
            check(root, ((ViewGroup) view).getChildAt(i), inside);
        }
    }

    /** Taps the middle of view with a touch sent to the window, after checking that the touch reaches it. */
    static void tap(View root, View view) throws Exception {
        assertNotNull(view);
        draw(root);
        Rect place = place(view);
        assertTrue(name(view) + " is 0 px", place.width() > 0 && place.height() > 0);
        assertTrue(name(view) + " is off the screen", new Rect(0, 0, root.getWidth(), root.getHeight()).contains(place.centerX(), place.centerY()));
        // Hit testing at the middle must reach this view, or the list holding it, and not an
        // overlapping sibling.
        assertTrue(name(view) + " is covered", reaches(root, view));
        long down = SystemClock.uptimeMillis();
        // DOWN and UP share one down time, and only 50 ms of looper time passes between them, well
        // under the long-press timeout, so the pair reads as a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, place.centerX(), place.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, place.centerX(), place.centerY(), 0));
        AppHarness.waitFor(300);
    }

    /** Drags the main screen's pager by most of its width: 1 shows the page on the left, -1 the one on the right. */
    static void swipe(Activity activity, int direction) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Direction 1 starts at 10% of the width and moves right by 80%; -1 starts at 90% and
        // moves left by 80%. On a root 360 px wide, -1 drags from x=324 to x=36.
        drag(root, direction > 0 ? root.getWidth() * 0.1f : root.getWidth() * 0.9f, root.getHeight() / 2f,
                direction * root.getWidth() * 0.8f, 0);
        // Settling here lets callers read the page straight after the swipe.
        settle(activity, (ViewPager) activity.findViewById(R.id.pager));
    }

    /** A finger put down at x, y and moved by dx, dy in ten steps. */
    static void drag(View root, float x, float y, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events 30 ms apart, each at i tenths of the distance, so the last MOVE is
        // already at the end point and the pager sees a steady speed over 300 ms.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Lets the pager's scroll come to rest; its page. */
    static int settle(Activity activity, ViewPager pager) throws Exception {
        // MIN_VALUE is never a real scroll, so the loop runs at least twice; it stops when two
        // reads 100 ms apart agree, or after 50 rounds.
        int last = Integer.MIN_VALUE;
        for (int i = 0; i < 50 && pager.getScrollX() != last; i++) {
            last = pager.getScrollX();
            AppHarness.waitFor(100);
            // The pager moves its scroller forward in computeScroll, which draw calls, so without
            // drawing the scroll would not progress.
            draw(activity.getWindow().getDecorView());
        }
        return pager.getCurrentItem();
    }

    /** The view that a touch at the middle of view goes to is view, or the list that holds it as a row. */
    static boolean reaches(View root, View view) {
        // The target is found at the same middle point that tap uses.
        Rect place = place(view);
        View target = hit(root, place.centerX(), place.centerY());
        // Climbs from view through its parents; the first one that is the target decides, passing
        // only for the view itself or a list whose item click gets the touch. A target outside
        // this chain gives false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == target) {
                return v == view || v instanceof AbsListView;
            }
        }
        return false;
    }

    /** The topmost view at x, y that takes touches, as a window hands them down. */
    private static View hit(View view, int x, int y) {
        // Views that are not VISIBLE, and views whose screen rectangle misses the point, take no
        // touch.
        if (view.getVisibility() != View.VISIBLE || !place(view).contains(x, y)) {
            return null;
        }
        // Children are tried from last to first because later children draw on top; for a plain
        // View the start index -1 skips the loop.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = hit(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        // A view that takes no clicks lets the touch pass, so null sends the search back to its
        // parent; lists count because they handle taps on their rows.
        return view.isClickable() || view.isLongClickable() || view instanceof AbsListView ? view : null;
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        // Screen coordinates let rectangles from different parents and windows be compared
        // directly.
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void draw(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap is at least 1 by 1, because a root with no size yet would give a zero-sized
        // bitmap, which createBitmap rejects.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    private static String name(View view) {
        // The resource entry name when the view has an id, else its toString, to make failure
        // messages readable.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
    }
}
