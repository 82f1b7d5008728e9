/*
 * Shows an alarm editor with AM/PM, hour and minute pickers, a volume slider and rows for music
 * and repeat days, filled in from the host activity's media item, and sends the result to a device
 * as a UTC alarm time. Saving goes through prepareAlarm, which picks queue names and an optional
 * backup queue context from the selected music. Next comes saveAlarm, which either calls sendAlarm
 * at once or first creates the queue and lets AlarmSaveCallback call it. Last, sendAlarm builds
 * the alarm and hands the answer to AlarmSaveResultCallback. A loading dialog covers this path,
 * with hideWaitTask posted on mainHandler as a 12-second fallback. The fragment observes
 * AlarmConfigStore from onCreate to onDestroy so repeat-day changes show up in the repeat text,
 * and the host must be an AlarmSettingMainActivity, since methods here cast getActivity() to it.
 */
package com.galsaza.view.alarm;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.AppConfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;
import com.galsaza.model.values.NamedValue;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.alarm.model.AlarmModel;
import com.galsaza.view.alarm.model.AlarmTime;
import com.galsaza.view.alarm.model.PickerItem;
import com.galsaza.view.alarm.util.AlarmTimeUtil;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.utils.AppLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.teleal.cling.support.d.a.a.b;

public final class AlarmEditFragment extends Fragment
    implements View.OnClickListener, Observer
{

    /**
     * Kept across onCreateView calls so the layout is inflated only once and reused when the
     * fragment's view is recreated.
     */
    private View rootView;
    private TextView titleView;
    private TextView achieveView;
    private PickerScrollView ampmPicker;
    private PickerScrollView hourPicker;
    private PickerScrollView minutePicker;
    private List<PickerItem> periodItems;
    private List<PickerItem> hourItems;
    private List<PickerItem> minuteItems;
    /**
     * Picker selection read by sendAlarm; the hour is parsed with Integer.parseInt, so texts like
     * "07" and "7" both work, and isAm decides whether 12 is added.
     */
    AlarmTime alarmTime;
    /**
     * Main-thread handler shared with the callback classes; QueueLoadCallback clears every pending
     * task on it, which includes hideWaitTask if it was posted.
     */
    Handler mainHandler;
    String amLabel;
    private String pmLabel;
    private RelativeLayout musicLayout;
    private RelativeLayout queueLayout;
    TextView queueText;
    TextView volumeText;
    private SeekBar volumeSeekBar;
    private Button quitButton;
    private TextView repeatText;
    /**
     * When non-null, saveAlarm first creates a queue from this context and only then sends the
     * alarm; prepareAlarm sets it per music source.
     */
    String backupContext;
    /**
     * Set by prepareAlarm and passed to each save callback as the message shown when saving fails.
     */
    String failureMessage;
    /**
     * Device clock as "HH:mm:ss"; sendAlarm ignores it unless it is longer than two characters, so
     * with the default empty string the phone's clock is used.
     */
    String presetTime;
    String queueName;
    /**
     * Chooses between the new-alarm title and loading the preset list for an existing alarm, and
     * in prepareAlarm allows saving with no new music selected.
     */
    boolean editing;
    /**
     * A single shared instance, so removeCallbacks on it cancels exactly the fallback posted by
     * saveAlarm.
     */
    Runnable hideWaitTask;
    /**
     * Base and full queue names passed to sendAlarm as name and queue; lastQueueName keeps the
     * full name used when a backup context is built.
     */
    String baseQueueName;
    String fullQueueName;
    String lastQueueName;

    public AlarmEditFragment()
    {
        rootView = null;
        mainHandler = new Handler();
        amLabel = null;
        pmLabel = null;
        backupContext = null;
        presetTime = "";
        editing = false;
        hideWaitTask = new HideWaitDialogTask(this);
        baseQueueName = null;
        fullQueueName = null;
        lastQueueName = null;
    }

    /**
     * Starts from the connected device's current volume (0 when no device is known) and replaces
     * it with the integer parsed from alarmInfo.f(). Any failure there, including a null alarmInfo
     * or non-numeric text, keeps the fallback; for example a device at 40 and text "abc" give 40.
     */
    private static int parseVolume(org.teleal.cling.support.d.a.a.a_2 alarmInfo)
    {
        DeviceItem deviceitem = WAApplication.instance.deviceInfo;
        int volume = 0;
        if(deviceitem != null)
        {
            volume = deviceitem.playerStatus.getVolume();
        }
        try
        {
            volume = Integer.parseInt(alarmInfo.f());
        }
        catch(Exception exception) { }
        return volume;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A cached root view may still be attached to its last container; it is detached here
        // because a view that has a parent cannot be returned and added again.
        if(rootView == null) {
            if(AppConfig.retryHandler)
                rootView = layoutinflater.inflate(R.layout.frag_alarm_picker_layout_new, null);
            else
                rootView = layoutinflater.inflate(R.layout.frag_alarm_picker_layout_new, null);
        }
        else if(rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        amLabel = WAApplication.instance.getString(R.string.alarm_am);
        pmLabel = WAApplication.instance.getString(R.string.alarm_pm);
        ampmPicker = (PickerScrollView)rootView.findViewById(R.id.pickerscrlllview);
        ampmPicker.setClickable(false);
        hourPicker = (PickerScrollView)rootView.findViewById(R.id.pickerscrlllview1);
        minutePicker = (PickerScrollView)rootView.findViewById(R.id.pickerscrlllview2);
        achieveView = (TextView)rootView.findViewById(R.id.set_alarm_achieve);
        musicLayout = (RelativeLayout)rootView.findViewById(R.id.relative_music);
        queueLayout = (RelativeLayout)rootView.findViewById(R.id.relative_pinglu);
        volumeText = (TextView)rootView.findViewById(R.id.alarm_volume_text);
        volumeSeekBar = (SeekBar)rootView.findViewById(R.id.vdevice_select_volseeker1);
        quitButton = (Button)rootView.findViewById(R.id.quite_set_alarm);
        repeatText = (TextView)rootView.findViewById(R.id.choos_music_text1);
        queueText = (TextView)rootView.findViewById(R.id.choos_music_text);

        ampmPicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
        ampmPicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
        hourPicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
        hourPicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
        minutePicker.setmMaxTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_20));
        minutePicker.setmMinTextSize(WAApplication.instance.getResources().getDimension(R.dimen.ts_mid));
        ampmPicker.setVisibility(View.VISIBLE);
        if(!editing)
        {
            titleView = (TextView)rootView.findViewById(R.id.title);
            titleView.setText(WAApplication.instance.getString(R.string.new_clock));
        }
        if(titleView != null)
            titleView.setText(WAApplication.instance.getString(R.string.new_clock).toUpperCase());
        rootView.findViewById(R.id.alarm_top).setBackgroundColor(getResources().getColor(R.color.bg_theme));
        rootView.findViewById(R.id.picker_rel).setBackgroundColor(getResources().getColor(R.color.white));
        achieveView.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        queueLayout.setOnClickListener(this);
        rootView.setOnTouchListener(new ConsumeTouchListener(this));
        ampmPicker.setOnSelectListener(new AlarmRepeatSelectListener(this));
        hourPicker.setOnSelectListener(new AlarmHourSelectListener(this));
        minutePicker.setOnSelectListener(new AlarmRemoveListener(this));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        quitButton.setOnClickListener(new BackClickListener(this));
        periodItems = new ArrayList<PickerItem>();
        hourItems = new ArrayList<PickerItem>();
        minuteItems = new ArrayList<PickerItem>();
        alarmTime = new AlarmTime();
        // Hours run 1 to 12, so index i shows hour i + 1, which is why the mapping below uses
        // (hour + 11) % 12.
        for(int j = 1; j <= 12; j++)
            hourItems.add(new PickerItem(String.valueOf(j)));

        // Minutes 0 to 9 get a leading zero, giving items "00" to "59" where the index equals the
        // minute.
        for(int k = 0; k < 60; k++)
            if(k < 10 && k >= 0)
                minuteItems.add(new PickerItem((new StringBuilder("0")).append(k).toString()));
            else
                minuteItems.add(new PickerItem(String.valueOf(k)));

        periodItems.add(new PickerItem(amLabel));
        periodItems.add(new PickerItem(pmLabel));
        ampmPicker.setData(periodItems);
        hourPicker.setData(hourItems);
        minutePicker.setData(minuteItems);

        // Default selection before the stored time is read: index 1 (PM), index 6 (hour 7) and
        // index 30 (minute 30). These stay if the stored time is missing or malformed.
        int middlePeriod = periodItems.size() / 2;
        ampmPicker.setSelected(middlePeriod);
        int middleHour = hourItems.size() / 2;
        hourPicker.setSelected(middleHour);
        int middleMinute = minuteItems.size() / 2;
        minutePicker.setSelected(middleMinute);
        // The cast is outside the try, so a host that is not AlarmSettingMainActivity throws here
        // rather than showing the error message.
        org.teleal.cling.support.d.a.a.a_2 alarmInfo = ((AlarmSettingMainActivity)getActivity()).getMediaItem();
        try {
            AlarmSettingMainActivity alarmactivity = (AlarmSettingMainActivity)getActivity();
            repeatText.setText(formatRepeatDays(alarmactivity.alarmSettings));
            int volume = parseVolume(alarmInfo);
            volumeText.setText((new StringBuilder(String.valueOf(volume))).append("%").toString());
            volumeSeekBar.setProgress(volume);
            // Each "clock_" followed by one digit is removed before the text is shown and stored.
            queueText.setText(alarmInfo.e().replaceAll("clock_\\d", ""));
            queueName = alarmInfo.e().replaceAll("clock_\\d", "");
            // AlarmSaveResultCallback later uses lastStatus as the key for the cached context it
            // re-creates after saving.
            WAApplication.lastStatus = queueName;
            AppLog.log((new StringBuilder("current queueName= ")).append(queueName).toString());
            PlaybackService.fetchQueueContext(WAApplication.instance.deviceInfo, queueName, new QueueNameCallback(this));
            String localTime = alarmInfo.c();
            Log.i("ALARM", (new StringBuilder("locTime: ")).append(localTime).toString());
            // Only text with a space and a colon is parsed; the part after the first space, for
            // example "07:05:00", supplies hour and minute.
            if(localTime != null && localTime.contains(" ") && localTime.contains(":"))
            {
                String timePart = localTime.split(" ")[1];
                String hourText = timePart.split(":")[0];
                // A one-digit hour is padded, so "7" is stored as "07"; for PM the value is
                // replaced below.
                if(hourText.length() == 2)
                {
                    alarmTime.setHour(hourText);
                }
                else
                {
                    String paddedHour = (new StringBuilder("0")).append(hourText).toString();
                    alarmTime.setHour(paddedHour);
                }
                // A 24-hour value of 12 or more selects PM, for example 15 gives hour index 2 (shown
                // as 3) and a stored hour of "3". Hour 12 is 12 PM, and hour 0 is 12 AM (index 11).
                if(Integer.parseInt(hourText) >= 12)
                {
                    ampmPicker.setSelected(1);
                    int hourIndex = (Integer.parseInt(hourText) + 11) % 12;
                    hourPicker.setSelected(hourIndex);
                    alarmTime.setAm(false);
                    int pmHour = (Integer.parseInt(hourText) + 11) % 12 + 1;
                    String pmHourText = (new StringBuilder()).append(pmHour).toString();
                    alarmTime.setHour(pmHourText);
                } else
                {
                    // AM keeps the padded 24-hour text, for example "07" at index 6.
                    int hourIndex = (Integer.parseInt(hourText) + 11) % 12;
                    hourPicker.setSelected(hourIndex);
                    ampmPicker.setSelected(0);
                }
                // The minute is stored without padding, so "05" becomes "5", and its number is
                // used directly as the picker index.
                String minuteText = timePart.split(":")[1];
                String minuteValue = (new StringBuilder()).append(Integer.parseInt(minuteText)).toString();
                alarmTime.setMinute(minuteValue);
                int minuteIndex = Integer.parseInt(minuteText);
                minutePicker.setSelected(minuteIndex);
            }
        } catch (Exception exception) {
            // Any failure, such as a null media item or a non-numeric part, leaves the defaults in
            // place and shows an error message, but the view is still returned.
            exception.printStackTrace();
            WAApplication.instance.showMessage(null, WAApplication.instance.getString(R.string.audioplay_timer_011));
        }
        // An existing alarm whose queue text has at most two characters is treated as a preset
        // number. The preset list is fetched so QueueTitleUpdater can replace that number with the
        // preset's title.
        if(editing && alarmInfo.e() != null && alarmInfo.e().length() <= 2) {
            WAApplication.instance.showLoading(getActivity(), true, getActivity().getString(R.string.pleasewait));
            // QueueLoadCallback removes this delayed task, along with everything else on
            // mainHandler, when the list arrives or the query is cancelled.
            mainHandler.postDelayed(new ShowLoadingRunnable(this), 10000L);
            PlaybackService.fetchPresetList(WAApplication.instance.deviceInfo, new QueueLoadCallback(this, alarmInfo));
        }
        return rootView;
    }

    @Override
    public final void onClick(View view)
    {
        AlarmSettingMainActivity activity = (AlarmSettingMainActivity)getActivity();
        if(view == achieveView)
        {
            // With no known device the click does nothing; otherwise the device status is fetched
            // and AlarmQueueCallback continues from there.
            DeviceItem deviceitem = WAApplication.instance.deviceInfo;
            if(deviceitem != null)
                DevicePropertyApi.getStatus(deviceitem, new AlarmQueueCallback(this));
        } else
        if(view == musicLayout)
            FragmentNavigator.showFragment(activity, R.id.frag_alarm_main, new AlarmMusicMenuFragment(), true);
        else
        if(view == queueLayout)
        {
            // The repeat screen is given the activity's current days string; AlarmConfirmListener
            // writes its result back to the activity's model.
            AlarmRateFragment alarmratefragment = new AlarmRateFragment();
            AlarmModel alarmmodel = activity.alarmSettings;
            String days = alarmmodel.getDays();
            alarmratefragment.alarmSettings.setDays(days);
            FragmentNavigator.showFragment(activity, R.id.frag_alarm_main, alarmratefragment, true);
        }
    }

    /**
     * Builds the repeat label: the once label, the everyday label when nothing but '1' and ':' is
     * left after trimming (for example "1:1:1:1:1:1:1"), or a comma-separated list of day names.
     */
    public static String formatRepeatDays(AlarmModel alarmmodel)
    {
        StringBuffer stringbuffer = new StringBuffer();
        if(alarmmodel.isOnce()) {
            stringbuffer.append(WAApplication.instance.getString(R.string.alarm_once));
        } else {
            if(alarmmodel.getDays().replaceAll("1", "").replaceAll(":", "").trim().length() == 0)
            {
                String everyday = WAApplication.instance.getString(R.string.alarm_everyday);
                stringbuffer.append(everyday);
            } else {
                String weekNames[] = WAApplication.instance.getResources().getStringArray(R.array.alarm_rate_weeks);
                // Day i is shown with array element i + 1, and day 6 wraps to element 0; for
                // example, days 0 and 6 give weekNames[1] and then weekNames[0].
                for(int i = 0; i < weekNames.length; i++) {
                    if(alarmmodel.isDaySelected(Integer.valueOf(i))) {
                        // index 0 of the array is Sunday, days are stored from Monday
                        if(i < 6) {
                            stringbuffer.append((new StringBuilder(String.valueOf(weekNames[i + 1]))).append(",").toString());
                        } else {
                            stringbuffer.append((new StringBuilder(String.valueOf(weekNames[0]))).append(",").toString());
                        }
                    }
                }
                // Drops the comma after the last day name.
                stringbuffer.deleteCharAt(stringbuffer.length() - 1);
            }
        }
        return stringbuffer.toString();
    }

    /**
     * flag chooses key-map mode (true) or queue mode (false) in sendAlarm when no backup context
     * is set.
     */
    final void saveAlarm(boolean flag)
    {
        AlarmApiClient client = AlarmSettingMainActivity.getCurrentDevice();
        // Fallback that hides the loading dialog after 12 seconds if no callback does it first.
        mainHandler.postDelayed(hideWaitTask, 12000L);
        String waitText = WAApplication.instance.getString(R.string.pleasewait);
        WAApplication.instance.showLoading(getActivity(), true, waitText);
        try {
            // Without a backup context the alarm is sent at once; with one, the queue is created
            // first and AlarmSaveCallback sends the alarm in queue mode after that succeeds,
            // ignoring flag.
            if(backupContext == null) {
                sendAlarm(client, baseQueueName, fullQueueName, flag, failureMessage);
            } else {
                String context = backupContext;
                String base = baseQueueName;
                String full = fullQueueName;
                String failure = failureMessage;
                AlarmSaveCallback alarmcallback = new AlarmSaveCallback(this, client, base, full, failure);
                client.createQueue(context, alarmcallback);
            }
        } catch (Exception exception) {
            // A failure while starting the request shows the failure message, hides the loading
            // dialog, closes the editor and asks AlarmConfigStore to refresh the alarms.
            String message = failureMessage;
            FragmentActivity activity = getActivity();
            WAApplication.instance.showMessage(activity, message);
            FragmentActivity activity1 = getActivity();
            WAApplication.instance.showLoading(activity1, false, null);
            FragmentActivity activity2 = getActivity();
            if(activity2 != null && activity2.getSupportFragmentManager() != null)
            {
                android.support.v4.app.FragmentManager fragmentmanager = activity2.getSupportFragmentManager();
                fragmentmanager.popBackStack();
            }
            AlarmConfigStore.getInstance().refreshAlarms();
        }
    }

    /**
     * Builds the alarm from the base name, the queue text, the chosen mode, the volume, the repeat
     * settings and the next time the picked hour and minute occur, then sends it through client.
     */
    final void sendAlarm(AlarmApiClient client, String name, String queue, boolean flag, String failure)
    {
        AlarmSettingMainActivity alarmsettingmainactivity = (AlarmSettingMainActivity)getActivity();
        org.teleal.cling.support.d.a.a.a_2 alarm = new org.teleal.cling.support.d.a.a.a_2();
        alarm.a(name);
        if(flag)
        {
            org.teleal.cling.support.d.a.a.c keyMapMode = org.teleal.cling.support.d.a.a.c.PlayKeyMap;
            alarm.a(keyMapMode);
        } else
        {
            org.teleal.cling.support.d.a.a.c queueMode = org.teleal.cling.support.d.a.a.c.PlayQueue;
            alarm.a(queueMode);
        }
        int progress = volumeSeekBar.getProgress();
        Log.i("ALARM", (new StringBuilder("Progress: ")).append(progress).toString());
        // A slider at 0 is sent as volume 50.
        if(progress == 0)
            progress = 50;
        alarm.a(progress);
        b enableState = b.Enable;
        alarm.a(enableState);
        alarm.d(queue);
        AlarmModel alarmmodel = alarmsettingmainactivity.alarmSettings;
        // Once alarms use the Once mode and all others use EveryDay; the days string is set on the
        // alarm either way.
        if(alarmmodel.isOnce())
        {
            org.teleal.cling.support.d.a.a.d onceMode = org.teleal.cling.support.d.a.a.d.Once;
            alarm.a(onceMode);
        } else
        {
            org.teleal.cling.support.d.a.a.d everyDayMode = org.teleal.cling.support.d.a.a.d.EveryDay;
            alarm.a(everyDayMode);
        }
        String days = alarmmodel.getDays();
        alarm.c(days);
        AlarmTime alarmtime = alarmTime;
        WAApplication waapplication = WAApplication.instance;
        String deviceTime = presetTime;
        new AlarmTimeUtil();
        boolean isAm = alarmtime.isAm();
        int alarmHour = Integer.parseInt(alarmtime.getHour());
        int alarmMinute = Integer.parseInt(alarmtime.getMinute());
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        calendar.set(Calendar.SECOND, 0);
        // 1 when the phone's clock is before noon, 0 otherwise; recomputed below when the device
        // time is known.
        int morning;
        if(calendar.get(Calendar.AM_PM) == 0)
            morning = 1;
        else
            morning = 0;
        // the device's own time ("HH:mm:ss") wins over the phone's when known
        if(deviceTime != null && deviceTime.length() > 2) {
            String[] timeParts = deviceTime.split(":");
            if(timeParts != null && timeParts.length == 3)
            {
                currentHour = Integer.parseInt(timeParts[0]);
                currentMinute = Integer.parseInt(timeParts[1]);
                morning = currentHour >= 12 ? 0 : 1;
            }
        }
        // 12 counts as 0, and PM adds 12, so 12 AM becomes 0 and 12 PM becomes 12.
        alarmHour = alarmHour % 12 + (isAm ? 0 : 12);
        // Moves to the next day when the alarm time has already passed. Before noon, only an
        // earlier AM alarm moves; after noon, every AM alarm moves, and a PM alarm moves if it is
        // earlier. For example, at 14:30 an alarm at 2:15 PM (hour 14) moves, but one at 2:30 PM
        // does not, since equal minutes stay on today.
        if(morning != 0) {
            if(isAm) {
                if(currentHour > alarmHour) {
                    calendar.add(Calendar.DATE, 1);
                } else if(currentHour == alarmHour && currentMinute > alarmMinute) {
                    calendar.add(Calendar.DATE, 1);
                }
            }
            calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
            calendar.set(Calendar.MINUTE, alarmMinute);
        } else {
            if(isAm) {
                calendar.add(Calendar.DATE, 1);
            } else if(currentHour > alarmHour) {
                calendar.add(Calendar.DATE, 1);
            } else if(currentHour == alarmHour && currentMinute > alarmMinute) {
                calendar.add(Calendar.DATE, 1);
            }
            calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
            calendar.set(Calendar.MINUTE, alarmMinute);
        }
        // the device expects UTC
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));
        // For example, with a zone offset of +2 hours and no DST, a local 07:00 becomes 05:00,
        // which the formatter then prints in the default zone as the UTC time.
        Date date = calendar.getTime();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sendTime = simpledateformat.format(date);
        Log.i("ALARM", (new StringBuilder("sendTime: ")).append(sendTime).toString());
        alarm.b(sendTime);
        // With no client nothing is sent: the fallback task is cancelled, the failure message is
        // shown and the loading dialog is hidden, and the editor stays open.
        if(client != null) {
            AlarmSaveResultCallback alarmresultcallback = new AlarmSaveResultCallback(this, client, failure);
            client.setAlarm(alarm, alarmresultcallback);
        } else {
            Handler handler = mainHandler;
            Runnable runnable = hideWaitTask;
            handler.removeCallbacks(runnable);
            FragmentActivity activity = getActivity();
            WAApplication waapplication1 = WAApplication.instance;
            waapplication1.showMessage(activity, failure);
            FragmentActivity activity1 = getActivity();
            WAApplication.instance.showLoading(activity1, false, null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Observes the store for the whole fragment lifetime, not only while a view exists, which
        // is why update checks rootView.
        AlarmConfigStore.getInstance().addObserver(this);
    }

    @Override
    public final void onDestroy()
    {
        AlarmConfigStore.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public final void update(Observable observable, Object obj) {
        if (!(obj instanceof ActionEvent)) {
        } else {
            ActionEvent actionEvent = (ActionEvent) obj;
            // Events that arrive before the view exists are ignored.
            if (rootView == null) {
            } else if (actionEvent.getType() == ActionEventType.TYPE_ALARM_CONTEXT_CHANGED) {
                Object data = actionEvent.getData();
                if (data != null) {
                    // For an AlarmModel the text is rebuilt from the activity's own settings
                    // rather than from the event data; a NamedValue is handed to SetTextRunnable
                    // on the main thread.
                    if((data instanceof AlarmModel))
                    {
                        if(repeatText != null)
                        {
                            AlarmSettingMainActivity alarmactivity = (AlarmSettingMainActivity)getActivity();
                            repeatText.setText(formatRepeatDays(alarmactivity.alarmSettings));
                        }
                    }
                    else if(data instanceof NamedValue)
                    {
                        mainHandler.post(new SetTextRunnable(this, data));
                    }
                }
            }
        }
    }

    /**
     * Works out the queue names from the selected music and starts saveAlarm; the music source
     * decides whether a backup queue context is built and whether key-map mode is used.
     */
    static void prepareAlarm(AlarmEditFragment fragment)
    {
        // Cancels a fallback still pending from an earlier save before a new one starts.
        fragment.mainHandler.removeCallbacks(fragment.hideWaitTask);
        fragment.failureMessage = WAApplication.instance.getString(R.string.msg_alarm_setting_failure);
        AlarmSettingMainActivity activity = (AlarmSettingMainActivity)fragment.getActivity();
        NamedValue selected = activity.getSelectedMusic();
        fragment.baseQueueName = activity.getBaseQueueName();
        // When editing, the existing alarm's queue text is kept if no new music is selected; a new
        // alarm needs a selection, otherwise a message is shown and nothing is saved.
        if(fragment.editing)
        {
            if(selected != null)
                fragment.fullQueueName = fragment.baseQueueName + selected.getName();
            else
                fragment.fullQueueName = activity.getMediaItem().e();
        } else
        {
            if(selected == null)
            {
                String unchecked = WAApplication.instance.getString(R.string.msg_alarm_playlist_unchecked);
                WAApplication.instance.showMessage(fragment.getActivity(), unchecked);
                return;
            }
            fragment.fullQueueName = fragment.baseQueueName + selected.getName();
        }
        fragment.lastQueueName = fragment.fullQueueName;
        String sourceType;
        if(selected != null)
            sourceType = selected.getSourceType();
        else
            sourceType = null;
        // Each source type saves only when its data has the expected form. A matching type with
        // missing or differently typed data, or a type not listed here, ends without a save.
        if(sourceType != null)
        {
            if(sourceType.equals(org.teleal.cling.support.c.a.e.a_2.d))
            {
                String title = selected.getTitle();
                if(selected.getData() != null)
                {
                    List list = (List)selected.getData();
                    org.teleal.cling.support.c.a.d.b queueInfo = new org.teleal.cling.support.c.a.d.b(fragment.lastQueueName,
                            org.teleal.cling.support.c.a.e.a_2.d, title);
                    Log.i("IHEART_NEW", "getTTPODBackupQueueContext");
                    // The list becomes the backup context, so saveAlarm creates that queue before
                    // sending the alarm.
                    fragment.backupContext = org.teleal.cling.support.c.a.l.a(queueInfo, list);
                    fragment.saveAlarm(false);
                }
            } else if(sourceType.equals("MyFavouriteQueue"))
            {
                if(selected.getData() instanceof MusicTrack2)
                {
                    MusicTrack2 item = (MusicTrack2)selected.getData();
                    // A single favourite track is wrapped in a one-element list for the backup
                    // context.
                    List<MusicTrack2> list = new ArrayList<MusicTrack2>();
                    list.add(item);
                    org.teleal.cling.support.c.a.d.b queueInfo = new org.teleal.cling.support.c.a.d.b(fragment.lastQueueName,
                            "MyFavouriteQueue", item.title);
                    Log.i("IHEART_NEW", "getOtherCustomBackupQueueContext");
                    fragment.backupContext = org.teleal.cling.support.c.a.l.c(queueInfo, list);
                    AppLog.log("create tBackupQueueName  tBackupQueueContext");
                    fragment.saveAlarm(false);
                }
            } else if(sourceType.equals("PresetSongs"))
            {
                // Presets need no queue: the preset index becomes the queue text and the alarm is
                // sent in key-map mode.
                fragment.backupContext = null;
                fragment.fullQueueName = String.valueOf(selected.getPresetIndex());
                fragment.saveAlarm(true);
            }
        } else
        {
            // Without a source type, queue text of one or two characters, such as "3", is taken as
            // a preset number and sent in key-map mode; longer text uses queue mode.
            fragment.saveAlarm(fragment.fullQueueName != null && fragment.fullQueueName.length() <= 2);
        }
    }

    /**
     * Must be called before the view is created, since onCreateView and prepareAlarm read the
     * flag.
     */
    public final void setEditing(boolean flag)
    {
        editing = flag;
    }
}
