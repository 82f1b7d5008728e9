/*
 * Click handler for the problem-report form. It reads subject, description and contact from the
 * owner's text fields and checks them in a fixed order. A missing subject shows a hint dialog. A
 * present subject with no description clears owner.hasDescription and shows a different hint. Only
 * when both are filled is a LogReport built from the three values and handed to showSendLogDialog,
 * which asks whether to send it with the debug log.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.log.LogReport;
import com.galsaza.view.alarm.util.StringUtils;

final class SubmitClickListener implements View.OnClickListener {
    final LocalDeviceFragment owner;

    SubmitClickListener(LocalDeviceFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        String subject = owner.subjectView.getText().toString();
        String description = owner.descriptionView.getText().toString();
        String contact = owner.contactView.getText().toString();
        // Contact is never checked, so an empty contact still produces a report.
        if (StringUtils.isEmpty(subject)) {
            owner.showDialog(owner.getActivity(), owner.resources.getString(R.string.Hint),
                    owner.resources.getString(R.string.please_enter_the_subject_of_the_problem),
                    owner.resources.getString(R.string.global_confirm));
        } else if (StringUtils.isEmpty(description)) {
            // Only this branch clears hasDescription; a missing subject is reported first and
            // leaves the flag as it was.
            owner.hasDescription = false;
            owner.showDialog(owner.getActivity(), owner.resources.getString(R.string.Hint),
                    owner.resources.getString(R.string.please_describe_the_problem_you_have),
                    owner.resources.getString(R.string.global_confirm));
        } else {
            LogReport report = new LogReport();
            report.subject = subject;
            report.contact = contact;
            report.description = description;
            LocalDeviceFragment.showSendLogDialog(owner, report, owner.getActivity(),
                    owner.resources.getString(R.string.Hint),
                    owner.resources.getString(R.string.do_you_want_to_send_debug_log),
                    owner.resources.getString(R.string.global_cancel),
                    owner.resources.getString(R.string.global_confirm));
        }
    }
}
