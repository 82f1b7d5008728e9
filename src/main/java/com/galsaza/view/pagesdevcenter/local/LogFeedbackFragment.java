package com.galsaza.view.pagesdevcenter.local;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.log.LogUploader;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager;
import com.galsaza.view.dlg.OkDialog;

import java.util.List;
import java.util.Timer;

/**
 * The send-debug-log page of the feedback menu: the user's subject, email and description go to
 * the feedback server with the logs of the speaker and of the slaves of its group, each uploaded
 * to the log server. TimeoutTask ends the attempt when the logs and the report are sent, or after
 * 45 seconds; FeedbackResultHandler shows the ticket or the failure.
 */
public final class LogFeedbackFragment extends Fragment {
	/** Log events counted so far, and how many make the logs complete. */
	static int receivedLogs = 0;
	static int expectedLogs = 0;

	private View rootView;
	EditText subjectEdit;
	EditText emailEdit;
	EditText descriptionEdit;
	/** True when this page is its activity's own: leaving closes the activity. */
	boolean finishActivity = false;
	String responseText = "";
	boolean ticketOpened = false;
	boolean logsCollected = false;
	boolean requestSent = false;
	DeviceItem device;
	final HttpCallback logSender = new LogSentCallback(this);
	Timer timeoutTimer;
	final Handler resultHandler = new FeedbackResultHandler(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_log_feedback, null);
		}
		subjectEdit = (EditText) rootView.findViewById(R.id.et_subject);
		emailEdit = (EditText) rootView.findViewById(R.id.et_email);
		descriptionEdit = (EditText) rootView.findViewById(R.id.et_desc);
		((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.settings_txt_002).toUpperCase());
		rootView.findViewById(R.id.vback).setOnClickListener(new LogFeedbackClickListener(this));
		rootView.findViewById(R.id.btn_submit).setOnClickListener(new LogFeedbackClickListener(this));
		return rootView;
	}

	/**
	 * Sends the report: the speaker's log (MasterLogListener uploads it), the slaves' logs
	 * (SlaveLogListener), and the form, by SlaveFeedbackTask in a group, or by MasterLogCounter once
	 * the speaker's log answered when it plays alone.
	 */
	final void sendFeedback() {
		device = WAApplication.instance.deviceInfo != null ? WAApplication.instance.deviceInfo
				: WAApplication.instance.activeDevice;
		if (device == null) {
			WAApplication.instance.showMessage(getActivity(), getString(R.string.dev_offline_hint));
			return;
		}
		if (subjectEdit.getText().toString().trim().length() == 0) {
			WAApplication.instance.showMessage(getActivity(), getString(R.string.please_enter_the_subject_of_the_problem));
			return;
		}
		WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
		receivedLogs = 0;
		logsCollected = false;
		requestSent = false;
		responseText = "";
		List<DeviceItem> slaves = DeviceManager.getInstance().getSlaves(device.uuid);
		LogUploader.collectMasterLog(device, new MasterLogListener(this));
		if (slaves == null || slaves.isEmpty()) {
			// The speaker's two requests count three events: two asks and the counter's answer.
			expectedLogs = 3;
			LogUploader.collectMasterLog(device, new MasterLogCounter(this));
		} else {
			expectedLogs = 1 + slaves.size();
			for (DeviceItem slave : slaves) {
				LogUploader.collectSlaveLog(slave, new SlaveLogListener(this));
			}
			new Thread(new SlaveFeedbackTask(this)).start();
		}
		timeoutTimer = new Timer();
		timeoutTimer.schedule(new TimeoutTask(this, System.currentTimeMillis()), 500L, 500L);
	}

	/** Leaves the page: closes the activity when it is its own page, else goes back. */
	final void close() {
		if (getActivity() == null) {
			return;
		}
		if (finishActivity) {
			getActivity().finish();
		} else {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	/** Shows the ticket that the feedback server opened; its button leaves the page. */
	static void showOpenTicketDialog(LogFeedbackFragment fragment, String ticket) {
		if (fragment.getActivity() == null) {
			return;
		}
		OkDialog dialog = new OkDialog(fragment.getActivity());
		dialog.setTitle(fragment.getString(R.string.feedback_txt_011));
		dialog.setAlias(ticket);
		dialog.setCancelVisible(false);
		dialog.showConfirm();
		dialog.listener = new TicketDialogListener(fragment);
		dialog.show();
	}
}
