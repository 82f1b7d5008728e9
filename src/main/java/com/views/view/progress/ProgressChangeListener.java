/*
 * progress is the level after the view's clamping, not the raw sum.
 */
package com.views.view.progress;

/**
 * Told by a ProgressPopup when a key has stepped its progress; decrease is true for a step down.
 */
public interface ProgressChangeListener {
    void onProgressChanged(int progress, boolean decrease);
}
