package com.galsaza.view.pagesdevcenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.AliasEditCallback;
import com.galsaza.view.dlg.AliasEditDialog;

import java.util.List;

/**
 * A name typed in the rename editor: refused when another speaker has it; otherwise it joins the
 * list (after the "add" row), is picked, and becomes the name to apply.
 */
final class AliasDialogCallback implements AliasEditCallback {
    final AliasSettingActivity activity;

    AliasDialogCallback(AliasSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAliasConfirmed(AliasEditDialog dialog, String alias) {
        if (AliasSettingActivity.isAliasUsed(alias)) {
            WAApplication.instance.showMessage(activity, activity.getString(R.string.msg_rename_error));
            return;
        }
        List<String> aliases = activity.adapter.getAliases();
        if (!aliases.contains(alias)) {
            aliases.add(1, alias);
            activity.adapter.getCheckStates().put(alias, false);
        }
        activity.adapter.selectItem(aliases.indexOf(alias));
        activity.pendingAlias = alias;
    }
}
