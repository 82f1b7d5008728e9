/*
 * Answers the sign-out confirmation: cancel only closes the dialog, while confirm shows a
 * please-wait loading dialog, starts the logout with an AlexaLogoutCallback, and closes the
 * confirmation.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.OPURES.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.MessageDialogCallback;
import com.galsaza.view.pagesmsccontent.favorites.dialog.DialogHelper;

final class LogoutDialogListener implements MessageDialogCallback {
    final AlexaLogoutFragment fragment;
    
    LogoutDialogListener(AlexaLogoutFragment frag){
        this.fragment = frag;
    }

    @Override
    public final void onCancel() {
    	DialogHelper.dismissDialog();
    }

    @Override
    public final void onOption() {
    	String message = this.fragment.resources.getString(R.string.pleasewait);
        WAApplication.instance.showLoading(this.fragment.getActivity(), true, message);
        if (this.fragment.handler != null) {
            // A fallback that hides the loading dialog after 20000 ms; AlexaLogoutCallback also
            // hides it as soon as the request answers.
            this.fragment.handler.postDelayed(new HideProgressRunnable(this.fragment), 20000);
            AlexaManager.logout(this.fragment.device, new AlexaLogoutCallback(this.fragment));
        }
        DialogHelper.dismissDialog();
    }
}
