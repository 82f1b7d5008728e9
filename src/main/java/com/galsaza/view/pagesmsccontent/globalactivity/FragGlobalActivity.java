/*
 * Hosts one content page in a bare frame of its own. onCreate builds the frame in code and gives
 * it a generated id, so fragment transactions can find it. It then puts the favourites page into
 * that frame through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.globalactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FavoriteFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * A screen of its own for a content page that is opened from outside the main screen's pager
 * (the play page's button in the build without source menus): EXTRA_PAGE picks the page, 1 the
 * favourites. The page's back button finishes this screen.
 */
public class FragGlobalActivity extends FragmentActivity
{
    public static final String EXTRA_PAGE = "page";
    public static final int PAGE_FAVORITES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment manager places fragments by container id, and a frame built in code has no
        // id until this line gives it one.
        container.setId(View.generateViewId());
        container.setBackgroundResource(R.color.content_bg);
        setContentView(container);
        // The page is added only on a fresh start, because after recreation the fragment manager
        // restores the page itself and adding it again would put a second copy in the frame. An
        // intent without the extra defaults to the favourites.
        if (savedInstanceState == null && getIntent().getIntExtra(EXTRA_PAGE, PAGE_FAVORITES) == PAGE_FAVORITES)
        {
            FragmentNavigator.showFragment(this, container.getId(), new FavoriteFragment(), false);
        }
    }
}
