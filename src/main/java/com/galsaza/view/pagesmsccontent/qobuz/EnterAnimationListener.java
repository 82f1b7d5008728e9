/*
 * Tells a QobuzFragment that its enter animation has finished by calling onEnterAnimationDone from
 * onAnimationEnd; start and repeat events are ignored. QobuzFragment.onCreateAnimation attaches
 * it.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.animation.Animation;

final class EnterAnimationListener implements Animation.AnimationListener {
    final QobuzFragment fragment;

    EnterAnimationListener(QobuzFragment qobuzfragment) {
        fragment = qobuzfragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.onEnterAnimationDone();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
