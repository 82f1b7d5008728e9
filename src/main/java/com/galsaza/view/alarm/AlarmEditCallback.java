/*
 * Reports the result of an HTTP alarm-change request to AlarmSettingTimeActivity. On success it
 * logs, shows the success string and finishes the activity. On failure it logs and shows the
 * failure string, and the activity stays open.
 */
package com.galsaza.view.alarm;

import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class AlarmEditCallback extends HttpCallback {
    final AlarmSettingTimeActivity owner;

    AlarmEditCallback(AlarmSettingTimeActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("ALARM", "修改成功！" + content);
        WAApplication.instance.showMessage(owner, owner.getString(R.string.audioplay_timer_010));
        owner.finish();
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        Log.i("ALARM", "修改失败！");
        WAApplication.instance.showMessage(owner, owner.getString(R.string.audioplay_timer_011));
    }
}
