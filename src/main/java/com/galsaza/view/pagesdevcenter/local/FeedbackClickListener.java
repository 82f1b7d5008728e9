package com.galsaza.view.pagesdevcenter.local;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * Clicks on the feedback menu: back closes the feedback screen; the debug-log row opens the page
 * that sends a report with the speakers' logs, the submit-request row the support ticket form.
 */
final class FeedbackClickListener implements View.OnClickListener {
    final FeedbackFragment fragment;

    FeedbackClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (view == fragment.backButton) {
            activity.finish();
        } else if (view == fragment.sendDebugLogLayout) {
            FragmentNavigator.showFragment(activity, R.id.vcontent, new LogFeedbackFragment(), true);
        } else if (view == fragment.submitRequestLayout) {
            FragmentNavigator.showFragment(activity, R.id.vcontent, new SubmitRequestFragment(), true);
        }
    }
}
