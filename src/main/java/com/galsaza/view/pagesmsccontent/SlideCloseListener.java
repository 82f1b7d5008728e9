/*
 * Implements SlideListener for the FragPlayBottomSlideActivity passed to its constructor and keeps
 * that activity in a final field.
 */
package com.galsaza.view.pagesmsccontent;

import com.views.view.SlideListener;

final class SlideCloseListener implements SlideListener
    {
        final FragPlayBottomSlideActivity activity;

        SlideCloseListener(FragPlayBottomSlideActivity activity)
        {
            this.activity = activity;
        }
    }
