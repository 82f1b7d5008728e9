package com.galsaza.view.dlg;

import android.view.View;

/**
 * A tap on a row of an ActionSheetDialog: the sheet closes, then the row's listener hears it.
 */
final class SheetRowListener implements View.OnClickListener
{
    final ActionSheetDialog sheet;
    final View.OnClickListener listener;

    SheetRowListener(ActionSheetDialog sheet, View.OnClickListener listener)
    {
        this.sheet = sheet;
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        sheet.dismiss();
        if (listener != null)
        {
            listener.onClick(view);
        }
    }
}
