/*
 * Receives each edit of the input text together with the confirm button.
 */
package com.galsaza.view.dlg;

import android.widget.Button;

public interface InputTextChangedListener {
	public void onTextChanged(CharSequence text,Button btnPositive);
}
