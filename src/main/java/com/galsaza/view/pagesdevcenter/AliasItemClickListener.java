package com.galsaza.view.pagesdevcenter;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;

/**
 * A row of the rename list: the first row ("add") opens the editor for a name of one's own; any
 * other row picks that name.
 */
final class AliasItemClickListener implements AdapterView.OnItemClickListener {
    final AliasSettingActivity activity;

    AliasItemClickListener(AliasSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.dialog.clearAlias();
            activity.dialog.setTitle(activity.getString(R.string.alias_adder));
            activity.dialog.show();
        } else {
            activity.adapter.selectItem(position);
        }
    }
}
