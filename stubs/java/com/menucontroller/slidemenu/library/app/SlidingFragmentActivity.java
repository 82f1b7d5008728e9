// Stands in for a sliding-menu library (renamed package com.menucontroller.slidemenu.library), written
// on the framework's own views.
package com.menucontroller.slidemenu.library.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.menucontroller.slidemenu.library.SlidingMenu;

/**
 * A support FragmentActivity whose content sits in a {@link SlidingMenu}: {@code setContentView} sets
 * the sliding content, {@code setBehindContentView} the menu behind it.
 */
public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        super.setContentView(slidingMenu);
    }

    /** The activity's sliding menu. */
    public SlidingMenu a() {
        return slidingMenu;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
    }

    @Override
    public void setContentView(View view) {
        slidingMenu.setContent(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        slidingMenu.setContent(view);
    }

    public void setBehindContentView(int layoutResID) {
        setBehindContentView(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
    }

    public void setBehindContentView(View view) {
        // An activity that never calls setBehindContentView runs on with an empty menu in this
        // stub, unlike SlidingFragmentActivity, which throws IllegalStateException after onCreate
        // when either the content or the behind view is missing.
        slidingMenu.setMenu(view);
    }
}
