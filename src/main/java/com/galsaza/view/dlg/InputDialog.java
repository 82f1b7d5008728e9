/*
 * Modal text-input dialog with a title, a message, an edit box and cancel and confirm buttons.
 * Setters only store values in fields. onCreate, which runs when the dialog is first created or
 * shown, applies them to freshly found views and falls back to resource strings for blank texts.
 * Clicks on both buttons go to one InputDialogClickListener. Every text edit is forwarded through
 * InputTextWatcher to textChangedListener together with the confirm button.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.util.StringUtils;

public final class InputDialog extends Dialog {
    /**
     * Public and assigned in onCreate, so it is null until the dialog has been created.
     */
    public EditText inputEdit;
    private RelativeLayout layout;
    private TextView titleView;
    private TextView messageView;
    Button cancelButton;
    Button confirmButton;
    /**
     * Confirm callback; it also receives onCancel when cancelCallback is null.
     */
    InputDialogCallback callback;
    /** The cancel button's own listener, when set apart from callback. */
    InputDialogCallback cancelCallback;
    private boolean cancelVisible = true;
    private boolean messageVisible = true;
    private String title;
    private String message;
    private String inputText;
    private String cancelText;
    private String confirmText;
    /**
     * Color resource ids, not color values; they are resolved against application resources in
     * onCreate.
     */
    private int confirmColor;
    private int cancelColor;
    /**
     * Read only in onCreate, for both the button's enabled state and its text color.
     */
    private boolean confirmEnabled;
    /**
     * One listener shared by both buttons; it tells them apart by view identity.
     */
    View.OnClickListener clickListener;
    InputTextChangedListener textChangedListener;
    
    public InputDialog(final Context context) {
        super(context, R.style.CustomDialog);
        this.title = "";
        this.message = "";
        this.inputText = "";
        this.cancelText = "";
        this.confirmText = "";
        // Both start as R.color.rhapsody_sign_up and change only through setCancelText or
        // setConfirmText.
        this.confirmColor = R.color.rhapsody_sign_up;
        this.cancelColor = R.color.rhapsody_sign_up;
        this.confirmEnabled = true;
        this.clickListener = new InputDialogClickListener(this);
        this.textChangedListener = null;
    }
    
    /**
     * Drops focus first, then hides the keyboard through the view's window token; when the input
     * method service is missing or inactive, nothing is hidden.
     */
    static void hideSoftInput(final View view) {
        view.clearFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    /**
     * The watcher reads this field on each text change, so it can be set or replaced at any time.
     */
    public final void setTextChangedListener(final InputTextChangedListener listener) {
        this.textChangedListener = listener;
    }
    
    /**
     * Same field as setConfirmListener, so a later call to either replaces the other's value.
     */
    public final void setCallback(final InputDialogCallback callback) {
        this.callback = callback;
    }
    
    public final void setTitleText(final String s) {
        this.title = s;
    }
    
    /**
     * Once onCreate has run, changing this no longer touches the button.
     */
    public final void setConfirmEnabled(final boolean enabled) {
        this.confirmEnabled = enabled;
    }
    
    public final void setMessage(final String s) {
        this.message = s;
    }

    /**
     * Same as setMessage; both write the same field.
     */
    public final void setMessageText(final String s) {
        setMessage(s);
    }

    /** Only takes effect if called before onCreate. */
    public final void setMessageVisible(final boolean visible) {
        this.messageVisible = visible;
    }

    /** Only takes effect if called before onCreate. */
    public final void setCancelVisible(final boolean visible) {
        this.cancelVisible = visible;
    }

    /** The confirm button's listener (its onConfirm gets the text). */
    public final void setConfirmListener(final InputDialogCallback listener) {
        this.callback = listener;
    }

    /** The cancel button's listener (its onCancel is called). */
    public final void setCancelListener(final InputDialogCallback listener) {
        this.cancelCallback = listener;
    }
    
    public final void setInputText(final String s) {
        this.inputText = s;
    }
    
    /**
     * Setting any cancel text also switches the cancel color to R.color.color_44a1dc.
     */
    public final void setCancelText(final String text) {
        this.cancelColor = R.color.color_44a1dc;
        this.cancelText = text;
    }
    
    /**
     * Likewise switches the confirm color, which shows only while confirmEnabled is true.
     */
    public final void setConfirmText(final String text) {
        this.confirmColor = R.color.color_44a1dc;
        this.confirmText = text;
    }
    
    @Override
    protected final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.bg_dlg_input);
        this.layout = (RelativeLayout)this.findViewById(R.id.layout_dlg);
        this.titleView = (TextView)this.findViewById(R.id.title);
        this.messageView = (TextView)this.findViewById(R.id.message);
        this.cancelButton = (Button)this.findViewById(R.id.vcancel);
        this.inputEdit = (EditText)this.findViewById(R.id.et_passwd);
        this.confirmButton = (Button)this.findViewById(R.id.vconfirm);
        // Views exist only from here on, so the stored settings are applied now, in one pass.
        this.confirmButton.setEnabled(this.confirmEnabled);
        this.cancelButton.setVisibility(this.cancelVisible ? View.VISIBLE : View.GONE);
        this.messageView.setVisibility(this.messageVisible ? View.VISIBLE : View.GONE);
        this.cancelButton.setOnClickListener(this.clickListener);
        this.confirmButton.setOnClickListener(this.clickListener);
        // Taps outside the dialog do not dismiss it.
        this.setCanceledOnTouchOutside(false);
        this.inputEdit.addTextChangedListener(new InputTextWatcher(this));
        this.layout.setBackgroundResource(R.drawable.dialog_message);
        this.titleView.setTextColor(WAApplication.instance.getResources().getColor(R.color.black));
        this.messageView.setTextColor(WAApplication.instance.getResources().getColor(R.color.black));
        this.cancelButton.setTextColor(WAApplication.instance.getResources().getColor(this.cancelColor));
        // Puts the cursor at the end of the stored text, e.g. "abc" puts it at 3; a null text
        // counts as length 0.
        this.inputEdit.setText((CharSequence)this.inputText);
        final EditText edit = this.inputEdit;
        int length;
        if (this.inputText == null) {
            length = 0;
        }
        else {
            length = this.inputText.length();
        }
        edit.setSelection(length);
        String text;
        // Each blank text falls back to a string resource: title, message, cancel label and
        // confirm label in turn.
        if (StringUtils.isEmpty(this.title)) {
            text = WAApplication.instance.getResources().getString(R.string.create_new_playlist);
        }
        else {
            text = this.title;
        }
        this.titleView.setText((CharSequence)text);
        String text2;
        if (StringUtils.isEmpty(this.message)) {
            text2 = WAApplication.instance.getResources().getString(R.string.enter_a_name_for_the_new_playlist);
        }
        else {
            text2 = this.message;
        }
        this.messageView.setText((CharSequence)text2);
        String text3;
        if (StringUtils.isEmpty(this.cancelText)) {
            text3 = WAApplication.instance.getResources().getString(R.string.global_cancel);
        }
        else {
            text3 = this.cancelText;
        }
        this.cancelButton.setText((CharSequence)text3);
        String text4;
        if (StringUtils.isEmpty(this.confirmText)) {
            text4 = WAApplication.instance.getResources().getString(R.string.create);
        }
        else {
            text4 = this.confirmText;
        }
        this.confirmButton.setText((CharSequence)text4);
        // An enabled button uses confirmColor; a disabled one uses R.color.dark_gray.
        if (this.confirmEnabled) {
            this.confirmButton.setTextColor(WAApplication.instance.getResources().getColor(this.confirmColor));
            return;
        }
        this.confirmButton.setTextColor(WAApplication.instance.getResources().getColor(R.color.dark_gray));
    }
}
