/*
 * Abstract base that builds a ViewPager of fragment tabs from a subclass's createTabs list and
 * keeps track of the current and last tab. The starting tab is createTabs' return value, replaced
 * by the intent's "tab" extra when present. Page selection updates the floating window (with
 * AppConfig.pwdToggle), notifies MenuManager and its pending switch, and copies the tab into
 * WAApplication.counter. TabInfo describes one tab and creates its fragment lazily by reflection.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;
import app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class RUDY_IndicatorFragmentActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Pager index of the selected page, set by onPageSelected.
     */
    protected int currentTab = 0;
    /**
     * Copied from currentTab whenever scrolling comes to rest, so it trails the selection during a
     * swipe.
     */
    protected int lastTab = -1;
    protected TabPagerAdapter pagerAdapter = null;
    protected ViewPager pager = null;
    protected RUDY_TitleIndicator titleIndicator = null;
    protected ArrayList<TabInfo> tabs = new ArrayList<>();

    /**
     * Subclasses fill the list with their tabs and return the pager index to open first.
     */
    protected abstract int createTabs(List<TabInfo> list);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.titled_fragment_tab_activity);
        this.currentTab = createTabs(this.tabs);
        Intent intent = getIntent();
        if (intent != null) {
            // The intent extra overrides the subclass default; an absent extra keeps the
            // createTabs value.
            this.currentTab = intent.getIntExtra("tab", this.currentTab);
        }
        Log.d("DxFragmentActivity", "mTabs.size() == " + this.tabs.size() + ", cur: " + this.currentTab);
        this.pagerAdapter = new TabPagerAdapter(this, this, getSupportFragmentManager(), this.tabs);
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.setOnPageChangeListener(this);
        // A limit equal to the tab count keeps every page's fragment alive while off screen.
        this.pager.setOffscreenPageLimit(this.tabs.size());
        this.pager.setCurrentItem(this.currentTab);
        this.lastTab = this.currentTab;
        this.pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.page_margin_width));
        this.pager.setPageMarginDrawable(R.color.black);
    }

    /**
     * Matches TabInfo positions, not list indices. If no tab matches, the page does not change; if
     * several match, the last one wins.
     */
    public final void selectTab(int index) {
        int size = this.tabs.size();
        for (int i = 0; i < size; i++) {
            if (this.tabs.get(i).getPosition() == index) {
                this.pager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: tabs emptied, adapter notified and dropped, pager detached. The
        // tabs, adapter and pager fields are all null afterwards.
        this.tabs.clear();
        this.tabs = null;
        this.pagerAdapter.notifyDataSetChanged();
        this.pagerAdapter = null;
        this.pager.setAdapter(null);
        this.pager = null;
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager.SCROLL_STATE_IDLE.
        if (state == 0) {
            this.lastTab = this.currentTab;
        }
    }

    @Override
    public void onPageScrolled(int first, float second, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentTab = position;
        if (AppConfig.pwdToggle) {
            // Page 2 hides the floating window. Other pages show it only when the top activity of
            // the first running task is a MusicContentPagersActivity, and hide it otherwise.
            if (position != 2) {
                ActivityManager am = (ActivityManager) getSystemService("activity");
                if (am != null) {
                    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                    if (cn != null) {
                        if (cn.getClassName().indexOf("MusicContentPagersActivity") != -1) {
                            FloatingWindowService.setFloatingWindowVisible(true);
                        } else {
                            FloatingWindowService.setFloatingWindowVisible(false);
                        }
                    }
                }
            } else {
                FloatingWindowService.setFloatingWindowVisible(false);
            }
        }
        // MenuManager is told true only on page 0 and false on every other page.
        if (this.currentTab == 0) {
            MenuManager.getInstance().notifyCtEmptyChanged(true);
        } else {
            MenuManager.getInstance().notifyCtEmptyChanged(false);
        }
        WAApplication.counter = this.currentTab;
        MenuManager.getInstance().getPendingSwitch().onPageChanged(this.currentTab);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Puts a fixed entry into the state bundle before super saves its own state.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Tab descriptor: position and title for the pager, the fragment class to build, and display
     * flags.
     */
    public static class TabInfo implements Parcelable {
        public static final Parcelable.Creator<TabInfo> CREATOR = new TabInfoCreator();
        public Class fragmentClass = null;
        /**
         * Set to 0 by the main constructor; only the Parcel constructor can load another value.
         */
        private int flags;
        public Fragment fragment = null;
        public boolean keepAlive = false;
        private int position;
        public boolean selected = false;
        private String title = "";
        /**
         * Icon drawable shown beside the title in RUDY_TitleIndicator (0 for none), and whether its
         * tips marker shows.
         */
        public int icon = 0;
        public boolean hasTips = false;

        public TabInfo(int position, String title, Class fragmentClass) {
            this.title = title;
            this.position = position;
            this.flags = 0;
            this.fragmentClass = fragmentClass;
        }

        /**
         * Reads position, title, flags and keepAlive (as 1 or 0) in the order writeToParcel writes
         * them. The fragment class, icon, tips and selection are not parceled, so a read-back
         * TabInfo keeps its defaults for them.
         */
        public TabInfo(Parcel in) {
            this.position = in.readInt();
            this.title = in.readString();
            this.flags = in.readInt();
            if (in.readInt() == 1) {
                this.keepAlive = true;
            } else {
                this.keepAlive = false;
            }
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final int getFlags() {
            return this.flags;
        }

        /**
         * Builds the fragment once through the class's public no-argument constructor and caches
         * it. If reflection fails, the error is printed and null is returned, and the next call
         * tries again.
         */
        public final Fragment getFragment() {
            if (this.fragment == null) {
                try {
                    this.fragment = (Fragment) this.fragmentClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return this.fragment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int parcelFlags) {
            out.writeInt(this.position);
            out.writeString(this.title);
            out.writeInt(this.flags);
            if (this.keepAlive) {
                out.writeInt(1);
            } else {
                out.writeInt(0);
            }
        }
    }
}
