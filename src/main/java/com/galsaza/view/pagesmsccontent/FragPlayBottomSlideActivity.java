/*
 * Abstract sliding-menu activity base. After the superclass onCreate, it stores the SlidingMenu
 * from a() and configures it: behind offset from the menu_margin dimension, the given touch-mode
 * and mode constants, no secondary offset, fade or shadow, and the content background colour. It
 * also holds a handler, a SlideReceiver and a SlideCloseListener bound to this activity. None of
 * these are registered here, and the registered flag starts false.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;

import com.menucontroller.slidemenu.library.SlidingMenu;
import com.menucontroller.slidemenu.library.app.SlidingFragmentActivity;
import com.views.view.ViewActionListener;
import com.galsaza.OPURES.R;

public abstract class FragPlayBottomSlideActivity extends SlidingFragmentActivity {
    Handler handler = new Handler();
    BroadcastReceiver receiver = new SlideReceiver(this);
    final ViewActionListener listener = new SlideCloseListener(this);
    protected SlidingMenu menu;
    boolean registered = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.menu = a();
        this.menu.setBehindOffsetRes(R.dimen.menu_margin);
        this.menu.setTouchModeAbove(1);
        this.menu.setMode(2);
        this.menu.setSecondaryMenuOffset(0);
        this.menu.setTouchModeBehind(0);
        this.menu.setFadeDegree(0.0f);
        this.menu.setShadowWidth(0);
        this.menu.setBackgroundColor(getResources().getColor(R.color.content_bg));
    }
}
