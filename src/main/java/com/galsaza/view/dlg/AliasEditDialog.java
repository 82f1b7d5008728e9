/*
 * Text-entry dialog for a name. The constructor builds a title-less window, inflates the layout,
 * and wires the cancel, confirm and text-change helpers, which read its package-private fields.
 * Callers set the title, text, hint and public callback before showing it, and the confirm helper
 * validates the text and hands it to the callback. dismiss() is overridden so every close path
 * also hides the soft keyboard.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.utils.ViewUtils;

public final class AliasEditDialog extends Dialog {

    public AliasEditDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        // requestFeature must run before setContentView or it throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A new ColorDrawable has no color set, so the window background is transparent and only
        // the layout's own background shows.
        ColorDrawable localColorDrawable = new ColorDrawable();
        window.setBackgroundDrawable(localColorDrawable);
        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_alias_editor_new, null);
        setContentView(contentView);
        ViewUtils.applyStyle((ViewGroup) contentView);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        aliasEdit = (EditText) contentView.findViewById(R.id.valias);
        cancelView = (TextView) contentView.findViewById(R.id.vcancel);
        confirmView = (TextView) contentView.findViewById(R.id.vconfirm);
        aliasEdit.setInputType(145);
        cancelView.setOnClickListener(new AliasCancelListener(this));
        confirmView.setOnClickListener(new AliasConfirmListener(this, context));
        aliasEdit.addTextChangedListener(new AliasTextWatcher(this));
    }

    public final void clearAlias() {
        aliasEdit.setText("");
    }

    @Override
    public final void dismiss() {
        // The keyboard is hidden using the edit field's window token before the window is torn
        // down.
        InputMethodManager inputmethodmanager = (InputMethodManager) getContext().getSystemService("input_method");
        inputmethodmanager.hideSoftInputFromWindow(aliasEdit.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * This String overload writes into the layout's own title view, since the window title feature
     * is turned off.
     */
    public final void setTitle(String s) {
        titleView.setText(s);
    }

    View contentView;
    /**
     * If this is left null, a valid confirm does nothing.
     */
    public AliasEditCallback callback;
    TextView cancelView;
    TextView confirmView;
    TextView titleView;
    EditText aliasEdit;

    /** setTitle, setAlias and setHint under the names the playlist screen uses. */
    public final void setDialogTitle(String title) {
        setTitle(title);
    }

    public final void setEditContent(String text) {
        setAlias(text);
    }

    public final void setEditHint(String hint) {
        setHint(hint);
    }

    public final void setHint(String hint) {
        aliasEdit.setHint(hint);
    }

    /**
     * A null alias is ignored and keeps the current text, and "" clears the field without focusing
     * it. For example, "Kitchen" focuses the field with the cursor after character 7.
     */
    public final void setAlias(String alias) {
        if (alias != null) {
            aliasEdit.setText(alias);
            if (alias.length() > 0) {
                aliasEdit.requestFocus();
                aliasEdit.setSelection(alias.length());
            }
        }
    }
}
