/*
 * One listener for both buttons of AlexaLogoutFragment, told apart by identity. The previous
 * button goes to page 0 of the hosting MusicContentPagersActivity, and the next button asks for
 * confirmation before signing out.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.favorites.dialog.DialogHelper;

final class LogoutClickListener implements View.OnClickListener {
    final AlexaLogoutFragment fragment;
    
    LogoutClickListener(AlexaLogoutFragment frag){
        this.fragment = frag;
    }
    
    @Override
    public final void onClick(final View v) {
        if (v == this.fragment.prevButton) {
            ((MusicContentPagersActivity) this.fragment.getActivity()).showPage(0);
        } else if (v == this.fragment.nextButton) {
        	// The confirm dialog gets four resource strings and a LogoutDialogListener, which
        	// receives its cancel and confirm outcomes.
        	DialogHelper.showConfirmDialog(this.fragment.getActivity(), fragment.resources.getString(R.string.Sign_Out), fragment.resources.getString(R.string.Would_you_like_to_Sign_Out), fragment.resources.getString(R.string.alexa_cancel), fragment.resources.getString(R.string.Sign_Out), new LogoutDialogListener(this.fragment));
        }
    }
}
