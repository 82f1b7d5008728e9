/*
 * Listens to one Animation and, when it ends, logs the fragment's class name and calls that
 * fragment's onEnterAnimationEnd. RhapsodyFragment attaches it only to frag_left_in enter
 * animations.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.animation.Animation;

final class FragmentAnimationListener implements Animation.AnimationListener
{

    final RhapsodyFragment fragment;

    FragmentAnimationListener(RhapsodyFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation)
    {
        Log.i("RHAPSODY",fragment.getClass().getSimpleName()+"  onFragAnimationEnd");
        fragment.onEnterAnimationEnd();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
