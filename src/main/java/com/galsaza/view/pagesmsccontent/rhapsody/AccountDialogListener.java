/*
 * Handles the two buttons of the owner's upgrade dialog: cancel only dismisses it, while the
 * option button dismisses it and opens the account web page in whatever app handles a view intent.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Intent;
import android.net.Uri;

import com.galsaza.view.dlg.MessageDialogCallback;

final class AccountDialogListener implements MessageDialogCallback {

  final RhapsodyFragment owner;

  AccountDialogListener(RhapsodyFragment rhapsodyfragment) {
    owner = rhapsodyfragment;
  }

  @Override
  public final void onCancel() {
    owner.upgradeDialog.dismiss();
  }

  @Override
  public final void onOption() {
    owner.upgradeDialog.dismiss();
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(Uri.parse("http://account.rhapsody.com"));
    owner.startActivity(intent);
  }
}
