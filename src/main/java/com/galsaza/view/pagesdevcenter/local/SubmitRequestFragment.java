/*
 * Support-request form that collects subject, name, email, music service and description, plus an
 * issue type and a retailer picked from option lists. It submits them as a JSON ticket. Ticket
 * field definitions are loaded through TicketService once the activity exists and are kept in
 * ticketFields, which both the selection dialogs and the JSON builder read. submitRequest checks
 * the inputs in a fixed order and toasts the first problem. Only when every check passes does it
 * show loading, arm a 15-second timeout and send the ticket, whose reply SubmitRequestCallback
 * turns into a message for resultHandler.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galsaza.OPURES.R;
import com.galsaza.action.ticket.ListOptionItem;
import com.galsaza.action.ticket.TicketField;
import com.galsaza.action.ticket.TicketService;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.ListOptionDialog;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitRequestFragment extends Fragment {

	private View rootView;
	private TextView titleView;
	TextView moreView;
	TextView issueTypeView;
	TextView retailerView;
	EditText subjectEdit;
	EditText nameEdit;
	EditText emailEdit;
	EditText musicServiceEdit;
	EditText descriptionEdit;
	private RelativeLayout issueTypeLayout;
	private RelativeLayout retailerLayout;
	ListOptionDialog selectionDialog;
	/**
	 * Null until TicketFieldsLoader stores the loaded list. showFieldSelection treats null as "not
	 * loaded yet".
	 */
	List<TicketField> ticketFields;
	/**
	 * The option picked for Issue Type. It is null until chosen, and submitRequest sends nothing
	 * while it is null.
	 */
	ListOptionItem issueTypeField;
	ListOptionItem retailerField;
	/**
	 * Codes for showFieldSelection: 1 selects Issue Type and 2 selects Retailer. That method's
	 * switch uses the literal values.
	 */
	private final int issueTypeCode = 1;
	private final int retailerCode = 2;
	private Resources resources = null;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated once per fragment instance and reused if onCreateView runs again, as it does
		// when the fragment returns from the back stack.
		if (rootView == null) {
			rootView = layoutInflater.inflate(R.layout.frag_submit_request,
					null);
		}

		resources = WAApplication.instance.getResources();

		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		moreView = (TextView) rootView.findViewById(R.id.vmore);
		issueTypeView = (TextView) rootView.findViewById(R.id.tv_issue_type);
		retailerView = (TextView) rootView.findViewById(R.id.tv_retailer);
		subjectEdit = (EditText) rootView.findViewById(R.id.et_subject);
		nameEdit = (EditText) rootView.findViewById(R.id.et_name);
		emailEdit = (EditText) rootView.findViewById(R.id.et_email);
		musicServiceEdit = (EditText) rootView
				.findViewById(R.id.et_music_service);
		descriptionEdit = (EditText) rootView.findViewById(R.id.et_desc);
		issueTypeLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_issue_type);
		retailerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_retailer);

		titleView.setText(getString(R.string.settings_txt_002).toUpperCase());
		moreView.setVisibility(View.VISIBLE);
		moreView.setText(getString(R.string.settings_txt_005));

		// TouchConsumer returns true for every touch, so touches on the form background stop at
		// the root view instead of passing to what lies beneath it.
		rootView.setOnTouchListener(new TouchConsumer(this));
		rootView.findViewById(R.id.vback).setOnClickListener(new SubmitBackListener(this));
		moreView.setOnClickListener(new MoreClickListener(this));
		// clickListener is declared further down, but as a field initialiser it is already set
		// when onCreateView runs.
		issueTypeLayout.setOnClickListener(clickListener);
		retailerLayout.setOnClickListener(clickListener);

		return rootView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Loading starts as soon as the activity exists, so the fields can be ready before a
		// selector or submit is used.
		TicketService.loadTicketFields(new TicketFieldsLoader(this));
	}

	/**
	 * Checks, in this order, subject, name, email, music service, description, email format, issue
	 * type and retailer, and toasts only the first failure. Each "missing" message formats
	 * feedback_txt_010 with the field's label after stripping asterisks; for example a label
	 * "Name*" becomes "Name".
	 */
	static void submitRequest(SubmitRequestFragment fragment) {
		String subject = fragment.subjectEdit.getText().toString();
		String name = fragment.nameEdit.getText().toString();
		String email = fragment.emailEdit.getText().toString();
		String musicService = fragment.musicServiceEdit.getText().toString();
		String description = fragment.descriptionEdit.getText().toString();

		if (TextUtils.isEmpty(subject)) {
			Toast.makeText(fragment.getActivity(),
					String.format(fragment.getString(R.string.feedback_txt_010),
							fragment.getString(R.string.feedback_txt_001).replace("*", "")),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(name)) {
			Toast.makeText(fragment.getActivity(),
					String.format(fragment.getString(R.string.feedback_txt_010),
							fragment.getString(R.string.feedback_txt_002).replace("*", "")),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(email)) {
			Toast.makeText(fragment.getActivity(),
					String.format(fragment.getString(R.string.feedback_txt_010),
							fragment.getString(R.string.feedback_txt_003).replace("*", "")),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(musicService)) {
			Toast.makeText(fragment.getActivity(),
					String.format(fragment.getString(R.string.feedback_txt_010),
							fragment.getString(R.string.feedback_txt_006).replace("*", "")),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(description)) {
			Toast.makeText(fragment.getActivity(),
					String.format(fragment.getString(R.string.feedback_txt_010),
							fragment.getString(R.string.feedback_txt_008).replace("*", "")),
					Toast.LENGTH_SHORT).show();
		} else if (!Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
				.matcher(email).matches()) {
			Toast.makeText(fragment.getActivity(),
					fragment.getString(R.string.feedback_txt_013),
					Toast.LENGTH_SHORT).show();
		} else if (fragment.issueTypeField == null) {
			// The selections are checked after all text inputs, so a missing choice is reported
			// only once the typed fields pass.
			Toast.makeText(fragment.getActivity(),
					String.format(fragment.getString(R.string.feedback_txt_010), "Issue Type"),
					Toast.LENGTH_SHORT).show();
		} else if (fragment.retailerField == null) {
			Toast.makeText(fragment.getActivity(),
					String.format(fragment.getString(R.string.feedback_txt_010), "Retailer"),
					Toast.LENGTH_SHORT).show();
		} else {
			WAApplication.instance.showLoading(fragment.getActivity(), true,
					WAApplication.instance.getString(R.string.loading));
			// The Handler is local and never kept, so this 15-second runnable stays scheduled and
			// runs even after a reply has arrived.
			new Handler().postDelayed(new SubmitTimeoutRunnable(fragment), 15000L);
			TicketService.submitTicket(fragment.buildTicketJson(subject, name,
					email, musicService, description),
					new SubmitRequestCallback(fragment, subject));
		}
	}

	/**
	 * Code 1 opens the Issue Type options, code 2 the Retailer options, and any other code shows
	 * nothing. When the fields are missing, a 15-second timeout is armed and SelectionFieldsLoader
	 * receives fieldCode.
	 */
	static void showFieldSelection(SubmitRequestFragment fragment, int fieldCode) {
		if (fragment.ticketFields == null) {
			// Fields are not loaded yet: load them first, then show the selection
			WAApplication.instance.showLoading(fragment.getActivity(), true,
					WAApplication.instance.getString(R.string.loading));
			new Handler().postDelayed(new FieldsTimeoutRunnable(fragment), 15000L);
			TicketService.loadTicketFields(new SelectionFieldsLoader(fragment,
					fieldCode));
		} else {
			switch (fieldCode) {
			case 1:
				fragment.showSelectionDialog(fieldCode,
						fragment.findTicketField("Issue Type").getOptions());
				break;
			case 2:
				fragment.showSelectionDialog(fieldCode,
						fragment.findTicketField("Retailer").getOptions());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Linear search by exact, case-sensitive name that returns the first match, or null.
	 * ticketFields must already be non-null.
	 */
	final TicketField findTicketField(String fieldName) {
		for (int currentIndex = 0; currentIndex < ticketFields.size(); currentIndex++) {
			if (ticketFields.get(currentIndex).getName().equals(fieldName)) {
				return ticketFields.get(currentIndex);
			}
		}

		return null;
	}

	/**
	 * Produces
	 * {"ticket":{"subject","comment":{"body"},"requester":{"locale_id","name","email"},"custom_fields":[...]}}
	 * as text. If any put throws before the last line, root stays empty and "{}" is returned.
	 */
	final String buildTicketJson(String subject, String name, String email,
			String musicService, String description) {
		JSONObject root = new JSONObject();
		JSONObject ticket = new JSONObject();

		try {
			JSONObject comment = new JSONObject();
			comment.put("body", description);
			JSONObject requester = new JSONObject();
			requester.put("locale_id", 1);
			requester.put("name", name);
			requester.put("email", email);

			JSONArray customFields = buildCustomFields(subject, musicService,
					description);

			ticket.put("subject", subject);
			ticket.put("comment", comment);
			ticket.put("requester", requester);
			ticket.put("custom_fields", customFields);
			root.put("ticket", ticket);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return root.toString();
	}

	/**
	 * Builds nine id/value objects in a fixed order. The first two are the chosen options. Music
	 * Service, Description and Subject use the ids of the loaded fields. The last four use fixed
	 * ids and carry the platform, the OS release, the device model and the app version name.
	 */
	private JSONArray buildCustomFields(String subject, String musicService,
			String description) {
		JSONArray customFieldsJson = new JSONArray();

		try {
			// Needs issueTypeField and retailerField to have been chosen; submitRequest checks
			// this before the ticket is built.
			JSONObject issueType = new JSONObject();
			issueType.put("id", issueTypeField.getId());
			issueType.put("value", issueTypeField.getValue());
			JSONObject retailer = new JSONObject();
			retailer.put("id", retailerField.getId());
			retailer.put("value", retailerField.getValue());
			TicketField musicServiceField = findTicketField("Music Service");
			JSONObject musicServiceCustomField = new JSONObject();
			musicServiceCustomField.put("id", musicServiceField.getId());
			musicServiceCustomField.put("value", musicService);
			TicketField descriptionField = findTicketField("Description");
			JSONObject descriptionCustomField = new JSONObject();
			descriptionCustomField.put("id", descriptionField.getId());
			descriptionCustomField.put("value", description);
			TicketField subjectField = findTicketField("Subject");
			JSONObject subjectCustomField = new JSONObject();
			subjectCustomField.put("id", subjectField.getId());
			subjectCustomField.put("value", subject);
			JSONObject platform = new JSONObject();
			platform.put("id", "27316478");
			platform.put("value", "android");
			JSONObject os = new JSONObject();
			os.put("id", "29881348");
			os.put("value", Build.VERSION.RELEASE);
			JSONObject model = new JSONObject();
			model.put("id", "27320077");
			// Without an active device with status the model is left empty, so the other fields
			// still go out.
			DeviceItem device = WAApplication.instance.activeDevice;
			model.put("value", device != null && device.devStatus != null ? device.devStatus.model : "");
			JSONObject appVersion = new JSONObject();
			appVersion.put("id", "27320128");
			appVersion.put("value", WAApplication.instance.getVersionName());

			// Items are added only after all nine are built, so an exception earlier, such as a
			// field missing from findTicketField, returns an empty array.
			customFieldsJson.put(issueType);
			customFieldsJson.put(retailer);
			customFieldsJson.put(musicServiceCustomField);
			customFieldsJson.put(descriptionCustomField);
			customFieldsJson.put(subjectCustomField);
			customFieldsJson.put(platform);
			customFieldsJson.put(os);
			customFieldsJson.put(model);
			customFieldsJson.put(appVersion);
		} catch (Exception e) {

		}

		return customFieldsJson;
	}

	private View.OnClickListener clickListener = new SelectionClickListener(this);

	/**
	 * Each call builds a new dialog and replaces any earlier one in selectionDialog.
	 * SelectionListener receives fieldCode so it knows which selector opened it.
	 */
	final void showSelectionDialog(int fieldCode, List<ListOptionItem> items) {
		selectionDialog = new ListOptionDialog(this.getActivity(), items);
		selectionDialog.setSelectListener(new SelectionListener(this, fieldCode));

		if (!selectionDialog.isShowing()) {
			selectionDialog.show();
		}
	}

	/**
	 * Turns the callback's 1 and -1 into toasts. As a field built with the no-argument
	 * constructor, it binds to the Looper of the thread that constructs the fragment.
	 */
	Handler resultHandler = new SubmitResultHandler(this);
}
