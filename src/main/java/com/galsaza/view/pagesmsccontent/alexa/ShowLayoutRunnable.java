/*
 * Shows AlexaLoginSuccessFragment's finger image from any thread by handing ShowLayoutUiRunnable
 * to the activity's UI thread; once the fragment is detached it does nothing.
 */
package com.galsaza.view.pagesmsccontent.alexa;

final class ShowLayoutRunnable implements Runnable {
    final AlexaLoginSuccessFragment fragment;

    ShowLayoutRunnable(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ShowLayoutUiRunnable(this));
        }
    }
}
