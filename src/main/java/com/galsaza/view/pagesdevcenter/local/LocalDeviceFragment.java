package com.galsaza.view.pagesdevcenter.local;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galsaza.OPURES.R;
import com.galsaza.action.log.LogReport;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.MessageDialog2;

import java.util.Timer;

/**
 * The feedback form of the variant settings screen: subject, description and a contact; on submit
 * the user is asked whether the debug log goes too, and the report is sent to the feedback server
 * (LogRequestCallback). A report that could not be sent is kept for later (LocalFeedbackHandler).
 */
public final class LocalDeviceFragment extends Fragment {
	private View rootView;
	EditText subjectView;
	EditText descriptionView;
	EditText contactView;
	Resources resources;
	boolean hasDescription = true;
	boolean sent = false;
	LogReport pendingReport;
	Timer timer;
	final Handler handler = new LocalFeedbackHandler(this);
	MessageDialog2 dialog;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_local_feedback, null);
		}
		resources = WAApplication.instance.getResources();
		subjectView = (EditText) rootView.findViewById(R.id.et_subject);
		descriptionView = (EditText) rootView.findViewById(R.id.et_desc);
		contactView = (EditText) rootView.findViewById(R.id.et_contact);
		rootView.findViewById(R.id.btn_submit).setOnClickListener(new SubmitClickListener(this));
		return rootView;
	}

	/** A message with one button that closes it. */
	final void showDialog(Activity activity, String title, String message, String button) {
		MessageDialog2 messageDialog = new MessageDialog2(activity, R.style.CustomDialog);
		messageDialog.show();
		messageDialog.setTitle(title);
		messageDialog.setMessage(message);
		messageDialog.setTwoButtonMode(false);
		messageDialog.setSingleButtonText(button);
		messageDialog.setClickListener(new DialogDismissListener(messageDialog));
	}

	/** Asks whether the debug log goes with the report (LogSendCallbacks). */
	static void showSendLogDialog(LocalDeviceFragment fragment, LogReport report, Activity activity, String title,
			String message, String cancel, String confirm) {
		fragment.dialog = new MessageDialog2(activity, R.style.CustomDialog);
		fragment.dialog.show();
		fragment.dialog.setTitle(title);
		fragment.dialog.setMessage(message);
		fragment.dialog.setTwoButtonMode(true);
		fragment.dialog.setCancelText(cancel);
		fragment.dialog.setOptionText(confirm);
		fragment.dialog.setCallback(new LogSendCallbacks(fragment, report));
	}

	/**
	 * Sends the report on a worker thread; LocalSendTimeoutTask waits for the answer (sent) for 45
	 * seconds.
	 */
	static void sendReport(LocalDeviceFragment fragment, LogReport report) {
		report.appName = WAApplication.instance.getShortPackageName().replaceAll(" ", "");
		fragment.pendingReport = report;
		fragment.sent = false;
		WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
		fragment.timer = new Timer();
		fragment.timer.schedule(new LocalSendTimeoutTask(fragment, System.currentTimeMillis()), 500L, 500L);
		new Thread(new LocalReportTask(fragment, report)).start();
	}

	/** The end of a send: the loading goes and the message shows. */
	static void showSendResult(LocalDeviceFragment fragment, String message) {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(fragment.getActivity(), message);
	}
}
