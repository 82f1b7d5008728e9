/*
 * Redraws the login-status text and the log button label. Message 0 shows the logged-out state and
 * is sent by LoginCheckCallback, LoginResponseCallback and LoginStatusRunnable. Message 1 shows
 * the logged-in state and is sent only by LoginStatusRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.os.Handler;
import android.os.Message;

import com.galsaza.OPURES.R;

//登录状态处理
final class StatusHandler extends Handler {
    final DevSettingFragment owner;

	StatusHandler(DevSettingFragment alexaLoginFragment) {
	    owner = alexaLoginFragment;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Other values of what are ignored. Both cases write to views directly, so onCreateView
		// must have run.
		switch (message.what) {
		    case 0:// 登录
                owner.logStatusView.setText(owner.resources.getString(R.string.fabriq_txt_052));
                owner.logButton.setText(owner.resources.getString(R.string.fabriq_txt_053));
                break;
			case 1:// 注销/退出alexa
                owner.logStatusView.setText(owner.resources.getString(R.string.You_have_logged_into_Amazon_Alexa));
                owner.logButton.setText(owner.resources.getString(R.string.fabriq_txt_054));
				break;
            default:
		}
	}
}
