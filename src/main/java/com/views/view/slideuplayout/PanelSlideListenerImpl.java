/*
 * Every method body is empty, so a subclass need not implement all three events to be a listener.
 */
package com.views.view.slideuplayout;

import android.view.View;

/**
 * PanelSlideListener that does nothing on any event; extend it and override only the events of
 * interest.
 */
public class PanelSlideListenerImpl implements SlidingUpPanelLayout.PanelSlideListener {

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelCollapsed(View panel) {
    }

    @Override
    public void onPanelExpanded(View panel) {
    }
}
