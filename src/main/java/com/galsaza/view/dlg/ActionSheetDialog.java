/*
 * The views are built in code: a vertical LinearLayout with the title first, then the rows in the
 * order addSheetItem is called, then the cancel row, which showSheet appends only if it has no
 * parent yet. Every row's listener is wrapped in a SheetRowListener tied to this sheet. The cancel
 * row's wrapper holds null until setCancelListener replaces it.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;

/**
 * A sheet of choices at the bottom of the screen: a title, one row per choice (its text, colour
 * and listener) and a cancel row. builder() and the setters return the sheet, so that it is
 * built in one chain; showSheet shows it. A tap on a row closes the sheet first.
 */
public final class ActionSheetDialog extends Dialog
{
    private final Context context;
    private final LinearLayout rows;
    private final TextView titleView;
    private final TextView cancelView;

    public ActionSheetDialog(Context context)
    {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // The cancel row is made here but not added yet; adding it in showSheet keeps it below
        // rows added after construction.
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        rows.addView(titleView);
        cancelView = new TextView(context);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setText(R.string.global_cancel);
        // A wrapper with a null listener, so the cancel row has a click handler even if
        // setCancelListener is never called.
        cancelView.setOnClickListener(new SheetRowListener(this, null));
        setContentView(rows);
    }

    public ActionSheetDialog builder()
    {
        return this;
    }

    /** The cancel row closes the sheet (and tells the cancel listener). */
    public ActionSheetDialog setCancelEnabled()
    {
        // Only calls Dialog.setCancelable(true), which lets the back key cancel the dialog.
        setCancelable(true);
        return this;
    }

    public ActionSheetDialog setCancelTextColor(int color)
    {
        cancelView.setTextColor(color);
        return this;
    }

    public ActionSheetDialog setTouchOutsideCancel()
    {
        setCanceledOnTouchOutside(true);
        return this;
    }

    public void setSheetTitle(String title)
    {
        titleView.setText(title);
        // A null or empty title hides the title view, so no blank band shows above the rows.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void addSheetItem(String text, int color, View.OnClickListener listener)
    {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setTextColor(color);
        row.setOnClickListener(new SheetRowListener(this, listener));
        // Rows added after showSheet land below the cancel row, because it is already in place.
        rows.addView(row);
    }

    public void setCancelListener(View.OnClickListener listener)
    {
        cancelView.setOnClickListener(new SheetRowListener(this, listener));
    }

    public void showSheet()
    {
        // The parent check lets showSheet be called again without adding the cancel row twice,
        // which would throw because a view can have only one parent.
        if (cancelView.getParent() == null)
        {
            rows.addView(cancelView);
        }
        show();
    }
}
