/*
 * Abstract base that adds rootView, resources and uiHandler fields for subclasses; the first two
 * stay null until a subclass sets them.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

/**
 * Device-add page that keeps its inflated root view, the app's resources and a handler on the UI
 * thread for its delayed steps.
 */
public abstract class BaseLinkFragment extends BaseEasyLinkFragment {
    protected View rootView = null;
    protected Resources resources = null;
    /**
     * A plain new Handler() binds to the looper of the thread that builds the fragment.
     */
    protected Handler uiHandler = new Handler();
}
