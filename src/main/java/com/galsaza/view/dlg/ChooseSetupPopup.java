/*
 * Only passes the context to PopupWindow; content, size and position are left for the caller to
 * set before showing it.
 */
package com.galsaza.view.dlg;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The popup that a Ximalaya album's "choose" button drops down; it holds no choices of its own.
 */
public class ChooseSetupPopup extends PopupWindow
{
	public ChooseSetupPopup(Context context)
	{
		super(context);
	}
}
