/*
 * Runs on the main thread to replace the editor's queue text with the title of the alarm's preset.
 * It caps the device's preset count at AppConfig.maxPresetCount, passes the list and that count to
 * TextFormatter.truncate, and picks the entry for the preset number.
 */
package com.galsaza.view.alarm;

import android.widget.TextView;

import app.AppConfig;

import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.TextFormatter;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

final class QueueTitleUpdater
    implements Runnable
{

    final QueueLoadCallback owner;
    final List queueItems;

    QueueTitleUpdater(QueueLoadCallback queueloadcallback, List list)
    {
        owner = queueloadcallback;
        queueItems = list;
    }

    @Override
    public final void run()
    {
        int count = WAApplication.instance.deviceInfo.devStatus.presetCount;
        if(count > AppConfig.maxPresetCount)
            count = AppConfig.maxPresetCount;
        List<b> list = TextFormatter.truncate(queueItems, count);
        try
        {
            // preset numbers start at 1
            int index = Integer.parseInt(owner.alarmInfo.e());
            // Number 3 selects entry 2; 0 or a negative number is clamped to entry 0.
            if(--index < 0)
                index = 0;
            b item = list.get(index);
            TextView textview = owner.fragment.queueText;
            String title = TextFormatter.format(item.a);
            textview.setText(title);
        }
        catch(Exception exception)
        {
            // Non-numeric text or an index past the end of the list leaves the text unchanged.
            return;
        }
    }
}
