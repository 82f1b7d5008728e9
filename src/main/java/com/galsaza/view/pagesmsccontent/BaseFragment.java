/*
 * Base page that can build its view once and keep it in rootView for the fragment's whole life.
 * When the view is recreated, the same tree is returned after being detached from its old parent,
 * so the hooks run only on the first build. Pages override getLayoutId or getLayoutResId and
 * whichever hooks they need; the rest stay empty.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's pages. A page that names its layout in getLayoutId (or getLayoutResId) gets it
 * inflated once into rootView, then the view, listener and theme hooks run in that order; a page
 * with its own onCreateView calls the hooks itself. The hooks do nothing unless a page overrides
 * them.
 */
public abstract class BaseFragment extends Fragment
{
    public View rootView;
    /** The same view as rootView, under the name some pages use. */
    public View fragmentView;
    public View contentView;
    /**
     * Bound to the main looper, so work posted on it runs on the UI thread whichever thread posts
     * it.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * 0 means the page has no layout here, and onCreateView then falls back to Fragment's own
     * behaviour.
     */
    protected int getLayoutId()
    {
        return 0;
    }

    /**
     * The layout id that onCreateView actually uses; by default it forwards to getLayoutId, so a
     * page needs to override only one of the two.
     */
    protected int getLayoutResId()
    {
        return getLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        int layoutId = getLayoutResId();
        // With no layout id, nothing is inflated and no hooks run.
        if (layoutId == 0)
        {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Like the pages with their own onCreateView, the view is built once and detached from its
        // old parent when the fragment's view is recreated.
        if (rootView == null)
        {
            // Inflated without a parent, so the tree belongs to no container and can be returned
            // again on a later onCreateView.
            rootView = inflater.inflate(layoutId, null);
            // All three fields point at the same root before any hook runs, so hooks can use
            // whichever name their page expects.
            contentView = rootView;
            fragmentView = rootView;
            // The hooks run in a fixed order: view setup, then listeners, then theme and skin,
            // then the view, title and play button updates, so later hooks can rely on views found
            // earlier.
            initView();
            initViews();
            findViews();
            setupViews();
            bindViews();
            bindListeners();
            bindEvents();
            initListeners();
            setListeners();
            bindClickListeners();
            setupListeners();
            applyTheme();
            applyBackground();
            initTheme();
            initSkin();
            applyColors();
            applyStyle();
            updateTheme();
            updateView();
            updateTitle();
            updatePlayButtonVisibility();
        }
        else if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // The same instance every time; a second call returns the cached tree without running the
        // hooks again.
        return rootView;
    }

    public void initView()
    {
    }

    public void initViews()
    {
    }

    public void findViews()
    {
    }

    public void setupViews()
    {
    }

    public void bindViews()
    {
    }

    public void bindListeners()
    {
    }

    public void bindEvents()
    {
    }

    public void initListeners()
    {
    }

    public void setListeners()
    {
    }

    public void bindClickListeners()
    {
    }

    public void setupListeners()
    {
    }

    public void applyTheme()
    {
    }

    public void applyBackground()
    {
    }

    public void initTheme()
    {
    }

    public void initSkin()
    {
    }

    public void applyColors()
    {
    }

    public void applyStyle()
    {
    }

    public void updateTheme()
    {
    }

    public void updateView()
    {
    }

    public void updateTitle()
    {
    }

    public void updatePlayButtonVisibility()
    {
    }

    /**
     * Whether the page offers pull-to-refresh; a page without it says so.
     */
    public boolean isRefreshable()
    {
        // True by default; a page without pull-to-refresh must override this to return false.
        return true;
    }

    /**
     * Empty by default; pages that keep state override it.
     */
    public void reset()
    {
    }
}
