/*
 * Orders the known speaker devices into list rows and draws each row for a list screen.
 * loadDisplayList holds the DeviceManager2 lock while it sorts the devices and then appends three
 * "end release" placeholder rows. When the network is reachable, the sort groups each master with
 * its slaves; otherwise it orders devices by role and mask state. getItemViewType maps each row in
 * items to one of five layouts, and getView inflates or reuses a DeviceViewHolder, binds listeners
 * and refreshes the track text, volume, channel, badges and battery icon. Static helpers let the
 * listener classes change volume, open the upgrade and group dialogs, and start group changes that
 * a timer then polls.
 */
package com.galsaza.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.views.view.images.ImageUtils;
import com.views.view.images.roundimage.RoundImageView;
import com.views.view.swipelayout.SwipeLayout;
import com.galsaza.OPURES.R;
import com.galsaza.action.GroupActions;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.update.VersionFormatter;
import com.galsaza.app.WAApplication;
import app.AppConfig;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.FirmwareInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DeviceManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.SlaveManager;
import com.galsaza.service.listener.SeekBarListener;
import com.galsaza.utils.AppLog;
import com.galsaza.utils.DeviceUtils;
import com.galsaza.view.dlg.DeviceListDialog;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPager;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceChoice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;
import java.util.Vector;

public final class SortViewAdapter extends ImageBaseAdapter
{
    /**
     * Created with no Looper argument, so it posts to the looper of whichever thread first
     * initializes this class; changeDeviceVolume queues SlaveVolumeTask on it.
     */
    static Handler uiHandler = new Handler();
    /**
     * Static, so every adapter instance shares it; reloadIfStale reads and resets it to send at
     * most one reload broadcast per 8 seconds.
     */
    public static long lastReloadTime = System.currentTimeMillis();
    /**
     * Rebuilt on every call to sortByMasterGroups or buildFlatList: each master uuid appears once,
     * in the order it was first met.
     */
    String[] routeUuids;
    /**
     * Reset to 0 whenever the backup dialog or the upgrade dialog is shown.
     */
    int loadingFlag = 0;
    /**
     * Shown as the title when a track has both a blank title and a blank singer.
     */
    private String emptyText = "";

    public Context context;
    public MusicContentPager contentPager;
    /**
     * The rows that getCount, getItemViewType and getView index by position; the first placeholder
     * row also scans it inside synchronized(items).
     */
    public List<DeviceItem> items   = new ArrayList<DeviceItem>();
    /**
     * Must be set through setDeviceListener before any row is bound, because loadAlbumArt calls
     * load on it for every row that passes its checks.
     */
    private ImageLoader2    listener = null;

    public SortViewAdapter(Context context, MusicContentPager contentPager)
    {
        this.context = context;
        this.contentPager = contentPager;
        // Reads from the application singleton, so WAApplication.instance must already exist when
        // the adapter is built.
        emptyText = WAApplication.instance.getString(R.string.dev_no_song_infos);
    }

    /**
     * On a reachable network, lists each master followed by every source device (of any role)
     * whose router equals that master's uuid, then the end-release rows. Unknown-role devices are
     * dropped, and slaves whose router matches no master are not listed. Groups are ordered by
     * child count, largest first. When the network is unreachable, the work is handed to
     * buildFlatList.
     */
    public final List<DeviceItem> sortByMasterGroups(List<DeviceItem> sourceItems)
    {
        List<DeviceItem> result = new ArrayList<DeviceItem>();
        List<DeviceItem> masters = new ArrayList<DeviceItem>();
        List<DeviceItem> slaves = new ArrayList<DeviceItem>();
        List<DeviceItem> endReleases = new ArrayList<DeviceItem>();
        
        if (WAApplication.instance.networkReachable)
        {
            for (int i = 0; i < sourceItems.size(); i++) 
            {
            	DeviceItem device = sourceItems.get(i);
            	// A role other than master, slave, "unkown" or "end release" falls through every
            	// branch and is left out as well.
            	if (!device.role.equals("master"))
            	{
                    if (device.role.equals("slave"))
                    {
                    	slaves.add(device);
                    }
                    else if (device.role.equals("unkown"))
                    {
                        // unknown devices are left out
                    }
                    else if (device.role.equals("end release"))
                    {
                    	endReleases.add(device);
                    }
            	}else{
            		masters.add(device);
            	}
            }
                
            StringBuffer sbDebug = new StringBuffer();
            Vector<String> masterRoutes = new Vector<String>();
            Map<String, List<DeviceItem>> map = new LinkedHashMap<String, List<DeviceItem>>();
            Map<String, Integer> childNums = new LinkedHashMap<String, Integer>();
            Map<String, DeviceItem> masterTemp = new LinkedHashMap<String, DeviceItem>();
            for (int i = 0; i < masters.size(); i++) 
            {
            	DeviceItem master = masters.get(i);
            	if (master != null)
            	{
            		String uuid = master.uuid;
            		// The maps are keyed by uuid, so a second master with the same uuid replaces
            		// the first one's group but keeps the first insertion position.
            		appendRouteOnce(uuid, sbDebug, masterRoutes);
        				
            		List<DeviceItem> itemsTemp = new ArrayList<DeviceItem>();
            		for (int j = 0; j < sourceItems.size(); j++) 
            		{
            			DeviceItem devTemp = sourceItems.get(j);
            			if (devTemp.router.equals(uuid))
            			{
            				itemsTemp.add(devTemp);
            			}
                    }
            			
            		masterTemp.put(uuid, master);
            		map.put(uuid, itemsTemp);
            		childNums.put(uuid, itemsTemp.size());
            	}
            }
                
            // Keys and values come from the same LinkedHashMap, so masterUUID[k] and
            // childNumTemp[k] refer to the same master.
            String[] masterUUID = childNums.keySet().toArray(new String[]{});
            Integer[] childNumTemp = childNums.values().toArray(new Integer[]{});
            // Exchange sort, largest child count first. Example: masters A, B, C with counts 2, 3,
            // 3, where C's name key is larger than B's. i=0 swaps A and B, giving B,A,C; the tie
            // between B and C then puts C first, giving C,A,B; i=1 swaps A and B, giving C,B,A.
            for(int i = 0; i < childNumTemp.length; i++)
            {
            	for (int j = i + 1; j < childNumTemp.length; j++) 
            	{
            		String ii = masterUUID[i];
            		String jj = masterUUID[j];
            			
            		if (childNumTemp[i]<childNumTemp[j])
            		{
            			masterUUID[i] = masterUUID[j];
            			masterUUID[j] = ii;
            			Integer num = childNumTemp[i];
            			childNumTemp[i] = childNumTemp[j];
            			childNumTemp[j] = num;
	    		    	}
            		else if (childNumTemp[i] == childNumTemp[j])
            		{
            			// On equal counts only the uuids are swapped; the counts are equal, so the
            			// arrays stay aligned. The higher nameSortKey moves forward.
            			if(nameSortKey(ii) < nameSortKey(jj)){
            				masterUUID[i] = masterUUID[j];
                			masterUUID[j] = ii;
            			}
            		}
            	}
            }
            	
            for (int i = 0; i < masterUUID.length; i++) 
            {
            	result.add(masterTemp.get(masterUUID[i]));
            	result.addAll(map.get(masterUUID[i]));
            }
                
            // End-release rows always come after every group; children that no master claimed are
            // not added here.
            result.addAll(endReleases);
            routeUuids = masterRoutes.toArray(new String[]{});
        }
        else
        {
            result = buildFlatList(sourceItems);
        }
        return result;
    }

    /**
     * The offline ordering: masters in input order, then unmasked slaves before masked ones, then
     * end-release rows. Unknown-role devices are collected but never added to the result.
     */
    private List<DeviceItem> buildFlatList(List<DeviceItem> sourceItems) 
    {
        List<DeviceItem> result = new ArrayList<DeviceItem>();
        List<DeviceItem> masters = new ArrayList<DeviceItem>();
        List<DeviceItem> slaves = new ArrayList<DeviceItem>();
        List<DeviceItem> slavesMasked = new ArrayList<DeviceItem>();
        List<DeviceItem> unkowns = new ArrayList<DeviceItem>();
        List<DeviceItem> endReleases = new ArrayList<DeviceItem>();
        
        for (int i = 0; i < sourceItems.size(); i++) 
        {
        	DeviceItem device = sourceItems.get(i);
        	if (device.role.equals("master"))
        	{
        		masters.add(device);
        	}
            else if (device.role.equals("slave"))
            {
            	if (device.maskState.equals("mask"))
            	{
            		slavesMasked.add(device);
            	}
            	else
            	{
            		slaves.add(device);
            	}
            }
            else if (device.role.equals("unkown"))
            {
            	unkowns.add(device);
            }
            else if (device.role.equals("end release"))
            {
            	endReleases.add(device);
            }
        }
            
        StringBuffer sbDebug = new StringBuffer();
        Vector<String> masterRoutes = new Vector<String>();
        // All masters come first, followed once by all slaves; with no master no slave is listed.
        for (DeviceItem master : masters)
        {
        	String uuid = master.uuid;
        	appendRouteOnce(uuid, sbDebug, masterRoutes);
        	result.add(master);
        }
                
        if (!masters.isEmpty())
        {
        	result.addAll(slaves);
        	result.addAll(slavesMasked);
        }
            
        result.addAll(endReleases);
        routeUuids = masterRoutes.toArray(new String[]{});
        return result;
    }

    /**
     * Only acts when DeviceManager has a client for the device's uuid. Context must be a
     * MusicContentPagersActivity, because the method casts it straight away. The device becomes
     * the active device, and its uuid becomes pendingDeviceName, which updateSelectionHighlight
     * compares rows against.
     */
    public final void selectDevice(DeviceItem dev, boolean keySelectPlayingMode, boolean keySelectNoAutoMode)
    {
        MusicContentPagersActivity mca = (MusicContentPagersActivity) context;
        AlarmApiClient apic = DeviceManager.getInstance().getDeviceClient(dev.uuid);
        if (apic != null)
        {
            WAApplication.instance.setActiveCallback(apic);
            WAApplication.instance.activeDevice = dev;
            WAApplication.instance.pendingDeviceName = dev.uuid;

            MenuManager.getInstance().setUuid(dev.uuid);
            
            // Reads back the device just stored, so the later checks use what the application now
            // holds as active.
            dev = WAApplication.instance.activeDevice;

            // With no player status, neither the panel change nor StartupTask happens, even though
            // the device is already selected.
            if ((dev != null) && (dev.playerStatus != null))
            {
                // A playing device sets panel state 1 only when keySelectPlayingMode is set. A
                // stopped device expands the bottom panel and sets state 0 only when
                // keySelectNoAutoMode is set.
                if (dev.playerStatus.isPlaying())
                {
                    if (keySelectPlayingMode)
                    {
                        mca.setPanelState(1);
                    }
                }
                else
                {
                    if (keySelectNoAutoMode)
                    {
                    	BottomPlayFragment.setPanelExpanded(mca, true);
                        mca.setPanelState(0);
                    }
                }
                
                final MusicContentPagersActivity activity = (MusicContentPagersActivity)context;
                // StartupTask runs on a new background thread, not on the UI thread.
                new Thread(new StartupTask(this, activity)).start();
            }
        }
    }

    /**
     * Returns true and shows a one-button dialog when the firmware notes contain "backup" in any
     * case; for example, "Restored from BACKUP" matches. It returns false for a null item or other
     * notes, and expects devStatus to be non-null.
     */
    public final boolean checkBackupBuild(DeviceItem item)
    {
        if (item != null)
        {
            FirmwareInfo fw = item.devStatus;
            if ((fw.notes != null) && fw.notes.toLowerCase().contains("backup"))
            {
                loadingFlag = 0;
                OkDialog dialog = new OkDialog(context);
                dialog.setAlias(context.getResources().getString(R.string.hint_build_backup_internet_one));
                dialog.setCancelVisible(false);
                dialog.showConfirm();
                // The listener is attached before show(), so the confirm button is wired by the
                // time the dialog appears.
                dialog.listener = new PowerDialogListener(this, item, dialog);
                dialog.show();
                return true;
            }
        }
        return false;
    }

    public final void setDeviceListener(ImageLoader2 l)
    {
        this.listener = l;
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position, not the DeviceItem, so callers must index items themselves.
        return position;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final int getCount()
    {
        // A null list counts as empty rather than failing.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View vi;
        DeviceViewHolder tag;
        int type = getItemViewType(position);
        DeviceItem item = items.get(position);
        DeviceItem nextItem = null;
        // On the last row nextItem stays null, and the slave background code then treats the row
        // as the end of its run.
        if (position + 1 < getCount()) 
        {
        	nextItem = items.get(position + 1);
        }
        
        if (convertView == null)
        {
            // Each layout fills only the holder fields it has; the rest stay null, and the bind
            // helpers check for null before touching them.
            switch (type)
            {
                case 0: // master
                    tag = new DeviceViewHolder(this);
                    vi = LayoutInflater.from(context).inflate(R.layout.item_sortview_master_scroller, null);
                    tag.rootLayout = (RelativeLayout) vi;
                    tag.songInfoBox = (RelativeLayout) vi.findViewById(R.id.vsong_info_rbox);
                    tag.aliasText = (TextView) vi.findViewById(R.id.drag_handle_title);
                    tag.beatImage = (ImageView) vi.findViewById(R.id.vbeat);
                    tag.channelImage = (ImageView) vi.findViewById(R.id.vdevice_select_channel_bar);
                    tag.volumeImage = (ImageView) vi.findViewById(R.id.vdevice_select_volimg);
                    tag.volumeSeekBar = (SeekBar) vi.findViewById(R.id.vdevice_select_volseeker);
                    tag.albumImage = (ImageView) vi.findViewById(R.id.vsong_album);
                    tag.singerText = (TextView) vi.findViewById(R.id.vsong_singer);
                    tag.titleText = (TextView) vi.findViewById(R.id.vsong_title);
                    tag.swipeLayout = (SwipeLayout) vi.findViewById(R.id.swipe);
                    tag.settingMenu = (TextView) vi.findViewById(R.id.vmenu_setting);
                    tag.deviceSettingMenu = (TextView) vi.findViewById(R.id.vmenu_setting_device);
                    tag.favListImage = (ImageView) vi.findViewById(R.id.vdev_fav_list);
                    tag.updateBadge = (ImageView) vi.findViewById(R.id.vdev_update_new);
                    tag.settingFgView = vi.findViewById(R.id.vmenu_setting_fgbox);
                    tag.settingBgImage = (RoundImageView) vi.findViewById(R.id.vmenu_setting_bgbox);
                    tag.batteryImage = (ImageView) vi.findViewById(R.id.vbattery);
                    tag.percentText = (TextView) vi.findViewById(R.id.vpercent);
                    // The group button: bindClickListeners gives it the group dialog, and the
                    // dialog's listener disables it for a moment as the play button.
                    tag.playButton = (Button) vi.findViewById(R.id.vmore);
                    tag.moreButton = tag.playButton;
                    vi.setTag(tag);
                    break;
                // The slave layout has no album, beat, battery, badge or highlight views, so those
                // holder fields stay null for slave rows.
                case 1: // slave
                    tag = new DeviceViewHolder(this);
                    vi = LayoutInflater.from(context).inflate(R.layout.item_sortview_new_slave_scroller, null);
                    tag.rootLayout = (RelativeLayout) vi;
                    tag.songInfoBox = (RelativeLayout) vi.findViewById(R.id.vsong_info_rbox);
                    tag.aliasText = (TextView) vi.findViewById(R.id.drag_handle_title);
                    tag.channelImage = (ImageView) vi.findViewById(R.id.vdevice_select_channel_bar);
                    tag.volumeImage = (ImageView) vi.findViewById(R.id.vdevice_select_volimg);
                    tag.volumeSeekBar = (SeekBar) vi.findViewById(R.id.vdevice_select_volseeker);
                    tag.swipeLayout = (SwipeLayout) vi.findViewById(R.id.swipe);
                    tag.settingMenu = (TextView) vi.findViewById(R.id.vmenu_setting);
                    tag.deviceSettingMenu = (TextView) vi.findViewById(R.id.vmenu_setting_device);
                    vi.setTag(tag);
                    break;
                case 2: // unkown
                    tag = new DeviceViewHolder(this);
                    vi = LayoutInflater.from(context).inflate(R.layout.item_sortview_unknown_scroller, null);
                    tag.rootLayout = (RelativeLayout) vi;
                    tag.aliasText = (TextView) vi.findViewById(R.id.vdev_alias);
                    tag.swipeLayout = (SwipeLayout) vi.findViewById(R.id.swipe);
                    tag.settingMenu = (TextView) vi.findViewById(R.id.vmenu_setting);
                    // Unknown rows hide their swipe layout as soon as they are inflated.
                    tag.swipeLayout.setVisibility(View.GONE);
                    vi.setTag(tag);
                    break;
                case 3: // endrelease1
                    tag = new DeviceViewHolder(this);
                    vi = LayoutInflater.from(context).inflate(R.layout.item_sortview_endrelease_first_scroller, null);
                    vi.findViewById(R.id.vendrelease_first_hinter);
                    vi.setTag(tag);
                    // Only the first placeholder row is clickable as a whole, and its listener is
                    // attached once, at inflation.
                    vi.setOnClickListener(new MoreClickListener(this));
                    break;
                case 4: // endrelease2
                    tag = new DeviceViewHolder(this);
                    // The remaining placeholder rows get an empty holder; every widget field stays
                    // null.
                    vi = LayoutInflater.from(context).inflate(R.layout.item_sortview_endrelease_remain_scroller, null);
                    vi.setTag(tag);
                    break;
                // getItemViewType only returns 0 to 4, so this branch is not reached.
                default:
                    tag = null;
                    vi = convertView;
                    break;
            }
        }
        else
        {
            // The holder was stored with setTag when the view was inflated for the same type.
            vi = convertView;
            switch (type)
            {
                case 0: // master
                    tag = (DeviceViewHolder) vi.getTag();
                    break;
                case 1: // slave
                    tag = (DeviceViewHolder) vi.getTag();
                    break;
                case 2: // unkown
                    tag = (DeviceViewHolder) vi.getTag();
                    break;
                case 3: // end release
                    tag = (DeviceViewHolder) vi.getTag();
                    break;
                case 4: // placehold
                    tag = (DeviceViewHolder) vi.getTag();
                    break;
                default:
                    tag = null;
                    break;
            }
        }
        
        switch (type)
        {
            // Binding order for master rows: listeners first, then album art, then backgrounds,
            // name and hover info through bindItemView, and the selection highlight last.
            case 0: // master
                tag.titleText.setTextColor(context.getResources().getColor(R.color.white));
                tag.singerText.setTextColor(context.getResources().getColor(R.color.dark_gray));
                tag.aliasText.setTextColor(context.getResources().getColor(R.color.white));

                tag.uuid = item.uuid;
                tag.settingFgView.setVisibility(View.GONE);

                bindClickListeners(tag, item, position);
                updateStatusViews(tag, item);
                bindItemView(tag, item, nextItem);
                updateSelectionHighlight(tag, item);
                
                // Only a master directly followed by a slave gets the renamed handle and the
                // matching song-info alignment; any other master row takes the else branch, which
                // undoes it.
                if (item.role.equals("master") && nextItem != null && nextItem.role.equals("slave")) 
    			{
                	View handle_view = vi.findViewById(R.id.drag_handle);
                    if (handle_view != null)
                    {
                    	// Changing the id persists on a recycled view. Once renamed, the
                    	// lookup at 446 returns null, so this block runs at most once until the
                    	// id is restored for a row that is not a group master.
                    	handle_view.setId(R.id.drag_handle_none);
                    	
                    	ViewGroup group = (ViewGroup) vi;
                    	View songInfo = group.getChildAt(0);
                    	
                    	// The song-info block (first child) gets its top and bottom edges aligned
                    	// to the renamed handle view.
                    	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) songInfo.getLayoutParams();
                    	lp.addRule(RelativeLayout.ALIGN_TOP, R.id.drag_handle_none);
                    	lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.drag_handle_none);
                    	songInfo.setLayoutParams(lp);
                    }
    			}
                else
                {
                    View handle_none = vi.findViewById(R.id.drag_handle_none);
                    if (handle_none != null)
                    {
                        handle_none.setId(R.id.drag_handle);
                        View songInfo = ((ViewGroup) vi).getChildAt(0);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) songInfo.getLayoutParams();
                        // An anchor of 0 clears the ALIGN_TOP and ALIGN_BOTTOM rules, so the
                        // song-info block returns to its layout position.
                        lp.addRule(RelativeLayout.ALIGN_TOP, 0);
                        lp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                        songInfo.setLayoutParams(lp);
                    }
                }
                break;
            case 1: // slave
                tag.aliasText.setTextColor(context.getResources().getColor(R.color.white));

                tag.uuid = item.uuid;
                updateStatusViews(tag, item);
                
                bindClickListeners(tag, item, position);
                tag.uuid = item.uuid;
                // On a reachable network, a slave followed by another slave gets the start
                // background, and any other slave gets the end background. Example: master, slave
                // A, slave B, placeholder gives A the start background and B the end one.
                if (tag.rootLayout != null && item.role.equals("slave"))
                {
                	if (WAApplication.instance.networkReachable)
                	{
                		if (nextItem != null)
                       	{
                       		if (nextItem.role.equals("slave"))
                       		{
                           		View vgTable = tag.rootLayout.getChildAt(0);
                           		vgTable.setBackgroundResource(R.drawable.ic_sortview_slave_startbg_an);
                       		}
                       		else
                       		{
                       			View vgTable = tag.rootLayout.getChildAt(0);
                           		vgTable.setBackgroundResource(R.drawable.ic_sortview_slave_endbg_an);
                       		}
                        }
                        else
                        {
                        	View vgTable = tag.rootLayout.getChildAt(0);
                       		vgTable.setBackgroundResource(R.drawable.ic_sortview_slave_endbg_an);
                        }
                   		
                   		tag.songInfoBox.setBackgroundResource(R.drawable.ic_sortview_slave_bg);
                	}
                	else
                	{
                		// Offline, a masked slave's inner block takes the master background. An
                		// unmasked slave looks at the next row's mask state: "mask" gives the end
                		// background and "unmask" the start one.
                		if (item.maskState.equals("mask")) 
                		{
                			ViewGroup vgTable = (ViewGroup)tag.rootLayout.getChildAt(0);
        					View inner = vgTable.getChildAt(0);
        					inner.setBackgroundResource(R.drawable.ic_sortview_master_bg);
        				}
                		else if (nextItem != null)
                		{
                			if (nextItem.maskState.equals("mask")) 
                			{
        						View vgTable = tag.rootLayout.getChildAt(0);
        						vgTable.setBackgroundResource(R.drawable.ic_sortview_slave_endbg_an);
        					}
        					else if (nextItem.maskState.equals("unmask")) 
        					{
        						View vgTable = tag.rootLayout.getChildAt(0);
        						vgTable.setBackgroundResource(R.drawable.ic_sortview_slave_startbg_an);
        					}
                		}
                		else
                		{
                			View vgTable = tag.rootLayout.getChildAt(0);
                			vgTable.setBackgroundResource(R.drawable.ic_sortview_slave_endbg_an);
                		}
                	}
                    
                }
                
                // A blank alias falls back to the device name. A non-slave alias can be replaced
                // by an entry in MusicContentPager.deviceNames for the uuid.
                if (tag.aliasText != null)
                {
                    String alias = item.alias;
                    if (alias.trim().length() == 0)
                    {
                        alias = item.name;
                        tag.aliasText.setText(alias);
                    }
                    else
                    {
                        if (!item.role.equals("slave"))
                        {
                            String name = MusicContentPager.deviceNames.get(item.uuid);
                            if (TextUtils.isEmpty(name))
                                tag.aliasText.setText(item.alias);
                            else
                                tag.aliasText.setText(name);
                        }
                        else
                        {
                            tag.aliasText.setText(alias);
                        }
                    }
                }

                updateHoverViewInfos(tag, item, true);
                // The slave holder has no settingFgView, so this call changes nothing for slave
                // rows.
                updateSelectionHighlight(tag, item);

                break;
            case 2: // unkown
                bindClickListeners(tag, item, position);
                bindItemView(tag, item, nextItem);
                break;
            case 3: // endrelease1
                TextView hinterView = (TextView) vi.findViewById(R.id.vendrelease_first_hinter);
                View seperatorA = vi.findViewById(R.id.vendrelease_first_sperator_a);
                // Registry state 1 with no slave anywhere in items blanks the hint and hides the
                // separator. State 0 or any other value shows the white drag hint.
                int status = DeviceManager2.getInstance().getState();
                boolean noSlave = false;
                if (status == 0)
                {
                    noSlave = false;
                }
                else if (status == 1)
                {
                    boolean hasSlave = false;
                    // This lock only excludes other code that also synchronizes on this same list
                    // object.
                    synchronized (items)
                    {
                        Iterator<DeviceItem> iterator = items.iterator();
                        while (iterator.hasNext())
                        {
                            DeviceItem device = iterator.next();
                            if (device.role.equals("slave"))
                            {
                                hasSlave = true;
                                break;
                            }
                        }
                    }
                    if (!hasSlave)
                    {
                        noSlave = true;
                    }
                }
                if (noSlave)
                {
                    hinterView.setText("");
                    seperatorA.setVisibility(View.INVISIBLE);
                }
                else
                {
                    hinterView.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
                    hinterView.setText(WAApplication.instance.getString(R.string.drag_msg_placeholder));
                    seperatorA.setVisibility(View.VISIBLE);
                }
                // The placeholder holder has null widget fields, so most of the binding below is
                // skipped by the null checks.
                bindClickListeners(tag, item, position);
                bindItemView(tag, item, nextItem);
                break;
            case 4: // endrelease2
                bindClickListeners(tag, item, position);
                bindItemView(tag, item, nextItem);
                break;
            default:
                break;
        }
        
        return vi;
    }

    /**
     * Masters, and slaves while offline, get the new volume through their own device client. A
     * slave on a reachable network gets a SlaveVolumeTask posted to uiHandler instead. For slaves,
     * the device SlaveManager.findDevice returns for this uuid also has its cached volume updated.
     * Receivers must match the broadcast action string exactly, trailing space included.
     */
    static void changeDeviceVolume(SortViewAdapter adapter, DeviceItem device, int volume)
    {
        String uuid = device.uuid;
        if (device != null)
        {
            AppLog.info("slaveVolume", "seekvol entry:" + device);
            if (device.role.equals("master"))
            {
                AlarmApiClient apic = DeviceManager.getInstance().getDeviceClient(uuid);
                if (apic != null)
                {
                    // The cached status is set before the command is sent, so a redraw before the
                    // device reports back already shows the new level.
                    device.playerStatus.setVolumeForced(volume);
                    apic.setVolume(volume);
                }
            }
            else if (device.role.equals("slave"))
            {
                if (!WAApplication.instance.networkReachable)
                {
                    AlarmApiClient apic = DeviceManager.getInstance().getDeviceClient(uuid);
                    if (apic != null)
                    {
                        device.playerStatus.setVolumeForced(volume);
                        apic.setVolume(volume);
                    }
                }
                else
                {
                    uiHandler.post(new SlaveVolumeTask(adapter, device, volume, volume));
                }
                DeviceItem masterDevice = SlaveManager.getInstance().findDevice(device.uuid);
                if (masterDevice != null)
                {
                    masterDevice.playerStatus.setVolumeForced(volume);
                }
            }
            WAApplication.instance.sendBroadcast(new Intent("volume update "));
        }
    }

    /**
     * Returns true and opens a two-button dialog ("not now" and "upgrade") only when the update
     * flag is 1. The device is stored as WAApplication's upgradeDevice, and the message ends with
     * the latest version as formatted by VersionFormatter.
     */
    static boolean showUpgradeDialog(SortViewAdapter adapter, DeviceItem device)
    {
        boolean shown = true;
        if (device.playerStatus.getUpdateFlag() == 1)
        {
            WAApplication.instance.upgradeDevice = device;
            OkDialog dialog = new OkDialog(adapter.context);
            dialog.setButtonTexts(adapter.context.getResources().getString(R.string.txt_not_now),
                adapter.context.getResources().getString(R.string.txt_upgrade));
            dialog.setAlias(adapter.context.getString(R.string.about_dev_has_newversion) + "  "
                + VersionFormatter.format(device.devStatus.latestVersion));
            adapter.loadingFlag = 0;
            dialog.listener = new UpgradeDialogListener(adapter, device, dialog);
            dialog.show();
        }
        else
        {
            shown = false;
        }
        return shown;
    }

    /**
     * Runs only when items holds at least two rows. The choice list is built in order: the master
     * checked and marked as master; its slaves checked; then, unchecked, every other registry
     * device that has no slaves of its own and is not already among this master's slaves.
     */
    static void showGroupDialog(SortViewAdapter adapter, DeviceItem master)
    {
        int index = 0;
        List<DeviceItem> devices = DeviceManager2.getInstance().getDeviceList();
        if (adapter.items != null && adapter.items.size() != 0 && adapter.items.size() != 1)
        {
            List<DeviceChoice> groupItems = new ArrayList<DeviceChoice>();
            DeviceChoice masterItem = new DeviceChoice();
            masterItem.setChecked(true);
            masterItem.markAsMaster();
            masterItem.setDevice(master);
            masterItem.setUuid(master.uuid);
            groupItems.add(masterItem);

            List<DeviceItem> slaves = SlaveManager.getInstance().getSlaves(master.uuid);
            for (int i = 0; i < slaves.size(); i++)
            {
                DeviceItem slave = slaves.get(i);
                DeviceChoice groupItem = new DeviceChoice();
                groupItem.setUuid(slave.uuid);
                groupItem.setChecked(true);
                groupItem.setDevice(slave);
                groupItems.add(groupItem);
            }

            // Adds, unchecked, every other device that leads no group of its own. A device already
            // listed as this master's slave is skipped.
            for (int i = 0; i < devices.size(); i++)
            {
                DeviceItem device = devices.get(i);
                if (!device.uuid.equals(master.uuid) && SlaveManager.getInstance().getSlaves(device.uuid).isEmpty()
                    && !containsUuid(slaves, device.uuid))
                {
                    DeviceChoice groupItem = new DeviceChoice();
                    groupItem.setUuid(device.uuid);
                    groupItem.setChecked(false);
                    groupItem.setDevice(device);
                    groupItems.add(groupItem);
                }
            }

            // When the master has no slaves, every device SlaveManager knows about is also added,
            // unchecked.
            if (slaves.isEmpty())
            {
                Collection<DeviceItem> allSlaves = SlaveManager.getInstance().getAllDevices();
                DeviceItem[] slaveArray = allSlaves.toArray(new DeviceItem[allSlaves.size()]);
                for (int i = 0; i < slaveArray.length; i++)
                {
                    DeviceItem device = slaveArray[i];
                    DeviceChoice groupItem = new DeviceChoice();
                    groupItem.setUuid(device.uuid);
                    groupItem.setChecked(false);
                    groupItem.setDevice(device);
                    groupItems.add(groupItem);
                }
            }

            // The dialog gets new DeviceChoice objects filled by DeviceChoice.copy, while
            // GroupSelectionListener keeps the original groupItems next to the dialog.
            List<DeviceChoice> copies = new ArrayList<DeviceChoice>();
            for (; index < groupItems.size(); index++)
            {
                DeviceChoice copy = new DeviceChoice();
                DeviceChoice.copy(copy, groupItems.get(index));
                copies.add(copy);
            }

            DeviceListDialog dialog = new DeviceListDialog(adapter.context, copies);
            dialog.setListener(new GroupSelectionListener(adapter, dialog, groupItems, master));
            dialog.show();
        }
    }

    /**
     * Each device in joinList is joined to the master by IP, and each in removeList is removed
     * with its own SlaveRemovalCallback. A loading overlay then appears on the adapter's activity,
     * and SyncStatusPoller runs every 3 seconds after a 3-second first delay. The poller gets the
     * timer, the start time and both lists.
     */
    static void applyGroupChanges(SortViewAdapter adapter, DeviceItem master, List<DeviceItem> joinList,
        List<DeviceItem> removeList)
    {
        int index = 0;
        if (!joinList.isEmpty())
        {
            for (int i = 0; i < joinList.size(); i++)
            {
                GroupActions.joinSlave(master.ip, joinList.get(i).ip);
            }
        }
        if (!removeList.isEmpty())
        {
            for (; index < removeList.size(); index++)
            {
                DeviceItem slave = removeList.get(index);
                GroupActions.removeSlave(slave, new SlaveRemovalCallback(adapter, master, slave));
            }
        }
        long startTime = System.currentTimeMillis();
        Timer timer = new Timer();
        String waitText = adapter.context.getString(R.string.pleasewait);
        // The context is cast to Activity here, so the adapter must have been built with one.
        WAApplication.instance.showLoading((Activity) adapter.context, true, waitText);
        timer.schedule(new SyncStatusPoller(adapter, startTime, timer, removeList, joinList, master), 3000L, 3000L);
    }

    /**
     * Gives the package's listener classes access to the private name key.
     */
    static long getNameSortKey(String macStr)
    {
        return nameSortKey(macStr);
    }

    /**
     * Linear scan that compares by uuid, not by object identity.
     */
    private static boolean containsUuid(List<DeviceItem> list, String uuid)
    {
        for (DeviceItem d : list)
        {
            if (d.uuid.equals(uuid))
                return true;
        }
        return false;
    }

    static Bitmap getRoundCornerBitmap(DeviceViewHolder tag, Bitmap bg)
    {
        return roundCornerBitmap(tag, bg);
    }

    static void refreshChannelImage(DeviceViewHolder tag, PlayerStatus status)
    {
        updateChannelImage(tag, status);
    }

    /**
     * Leaves the bar alone while the user presses it, so a status refresh does not pull the thumb
     * away mid-drag.
     */
    public static void updateVolumeBar(DeviceViewHolder tag, DeviceItem tmpDevice)
    {
        if (tag.volumeSeekBar != null)
        {
            int volume = tmpDevice.playerStatus.getVolume();

            if (!tag.volumeSeekBar.isPressed())
            {
                tag.volumeSeekBar.setProgress(volume);
            }
        }
    }

    /**
     * Each bind makes new listeners tied to the current device, replacing those a recycled view
     * carried from its previous row. The null checks let the same method serve every row type. A
     * whole-row click listener is added only when AppConfig.callbackEnabled is set.
     */
    private void bindClickListeners(DeviceViewHolder tag, DeviceItem tmpDevice, int position)
    {
        if (tag.albumImage != null)
            tag.albumImage.setOnClickListener(new DeviceClickListener(this, tmpDevice));

        if (tag.volumeSeekBar != null)
            tag.volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(new VolumeListener(this, tmpDevice)));
        if (tag.channelImage != null)
            tag.channelImage.setOnClickListener(new PlayModeClickListener(this, tmpDevice, tag));
        if (tag.favListImage != null)
            tag.favListImage.setOnClickListener(new OpenDeviceContentListener(this, tmpDevice));
        if (tag.deviceSettingMenu != null)
            tag.deviceSettingMenu.setOnClickListener(new DeviceMenuClickListener(this, tmpDevice, tag));
        if (tag.updateBadge != null)
            tag.updateBadge.setOnClickListener(new ConnectClickListener(this, tmpDevice));

        if (AppConfig.callbackEnabled)
        {
            if (tag.rootLayout != null)
                tag.rootLayout.setOnClickListener(new ReconnectClickListener(this, tmpDevice));
        }
        
        if (tag.moreButton != null)
        {
            tag.moreButton.setOnClickListener(new DebouncedClickListener(this, tag, tmpDevice, position));
        }
    }

    /**
     * Synchronized on the adapter. It returns without loading when updateBG is false, the device
     * is null, the uuid is one of the two placeholder uuids, or the row has no album view. A
     * missing, empty, "un_known" or "unknown" cover URL first shows the default image, and the
     * load request is still made.
     */
    private synchronized void loadAlbumArt(final DeviceViewHolder tag, DeviceItem tmpDevice, PlayerStatus s, boolean updateBG)
    {
        if (!updateBG)
            return;

        if (tmpDevice == null)
            return;

        if (tmpDevice != null)
            if (tmpDevice != null && tmpDevice.uuid != null && tmpDevice.uuid.equals("end release remain uuid"))
                return;

        if (tmpDevice != null)
            if (tmpDevice != null && tmpDevice.uuid != null && tmpDevice.uuid.equals("end release first uuid"))
                return;

        if (tag.albumImage == null)
            return;

        if ((s.currentAlbum.coverUrl == null) || (s.currentAlbum.coverUrl.length() <= 0)
            || (s.currentAlbum.coverUrl.equals("un_known")) || (s.currentAlbum.coverUrl.equals("unknown")))
        {
            tag.albumImage.setImageResource(R.drawable.global_images);
        }

        listener.load(s.currentAlbum, tag.albumImage, new MasterImageLoader(this, tmpDevice, tag, s));
    }

    /**
     * A firmware note containing "backup" shows the backup-error icon, which takes priority over
     * the update icon. Otherwise the update icon is shown only when the update flag is 1 and
     * hidden for any other value.
     */
    public static void updateBackupBadge(DeviceViewHolder tag, DeviceItem tmpDevice)
    {
    	DeviceViewHolder holder = tag;
    	DeviceItem item = tmpDevice;
    		
        if (holder != null && item != null)
        {
	    	FirmwareInfo fw = item.devStatus;
	    	boolean backupUpdate = false;
	    	if ((fw.notes != null) && fw.notes.toLowerCase().contains("backup"))
	    	{
	    		 backupUpdate = true; 
	    	}
	    	
			if (holder.updateBadge != null)
			{
				// backup badge overrides normal new update badge
				if (backupUpdate) 
				{
					holder.updateBadge.setImageResource(R.drawable.icon_build_backup_error);
					holder.updateBadge.setVisibility(View.VISIBLE);
				} 
				else 
				{
					holder.updateBadge.setImageResource(R.drawable.icon_dev_update_new);
					if (item.playerStatus.getUpdateFlag() == 1)
						holder.updateBadge.setVisibility(View.VISIBLE);
					else
						holder.updateBadge.setVisibility(View.GONE);
				}
			}
        }
    }
    
    /**
     * Does nothing when the item, its status or either battery view is missing. A level of 0 or
     * below hides both views; otherwise the text shows the level, for example 45 as "45%", next to
     * the drawn icon.
     */
    public final void updateBatteryViews(DeviceViewHolder holder, DeviceItem item)
    {
    	if (item == null || item.playerStatus == null || holder == null || holder.batteryImage == null || holder.percentText == null) {
    		return;
    	}
    	
    	if (item.playerStatus.getBatteryLevel() <= 0)
		{
			holder.batteryImage.setVisibility(View.GONE);
			holder.percentText.setVisibility(View.GONE);
		}
		else
		{
			holder.batteryImage.setVisibility(View.VISIBLE);
			holder.percentText.setVisibility(View.VISIBLE);
			holder.percentText.setText("" + item.playerStatus.getBatteryLevel() + "%");

			// A measure spec of 0 is UNSPECIFIED with size 0, so the image view is measured at its
			// natural size.
			holder.batteryImage.measure(0, 0);
			holder.batteryImage.setScaleType(ImageView.ScaleType.CENTER);
			Bitmap bm = drawBatteryIcon(item);
			holder.batteryImage.setImageBitmap(bm);
		}
	}
    
    /**
     * On a reachable network, the text is always refreshed, but album art is reloaded only when
     * the title differs from the one cached for this uuid in AppConfig.lastTitles. Example: "Song
     * A" first loads and caches; "Song A" again skips; "Song B" loads and caches. A blank title or
     * missing status leaves bChanged true, so art reloads every time. Badge and battery views are
     * refreshed in every case.
     */
    public final void updateHoverViewInfos(DeviceViewHolder tag, DeviceItem tmpDevice, boolean updateBG)
    {
        AppLog.info("M23", "in   updateHoverViewInfos");
        if (WAApplication.instance.networkReachable)
        {
            updateHoverViewInfo(tag, tmpDevice.playerStatus);
            boolean bChanged = true;
            if ((!TextUtils.isEmpty(tmpDevice.uuid))
                && (tmpDevice.playerStatus != null)
                && (tmpDevice.playerStatus.currentAlbum != null)
                && (!TextUtils.isEmpty(tmpDevice.playerStatus.currentAlbum.title)))
            {
                if (AppConfig.lastTitles.containsKey(tmpDevice.uuid))
                {
                    String value = AppConfig.lastTitles.get(tmpDevice.uuid);
                    if (value.equals(tmpDevice.playerStatus.currentAlbum.title))
                    {
                        bChanged = false;
                    }
                    else
                    {
                        AppConfig.lastTitles.put(tmpDevice.uuid, tmpDevice.playerStatus.currentAlbum.title);
                        bChanged = true;
                    }
                }
                else
                {
                    AppConfig.lastTitles.put(tmpDevice.uuid, tmpDevice.playerStatus.currentAlbum.title);
                    bChanged = true;
                }
            }

            if (bChanged)
                loadAlbumArt(tag, tmpDevice, tmpDevice.playerStatus, true);

        }
        else
        {
            // Offline, masters and masked slaves use their own status and honour updateBG. An
            // unmasked slave shows the status of the device SlaveManager finds for its uuid, and
            // no art is loaded for it.
            if (tmpDevice.role.equals("master"))
            {
                updateHoverViewInfo(tag, tmpDevice.playerStatus);
                loadAlbumArt(tag, tmpDevice, tmpDevice.playerStatus, updateBG);
            }
            else if (tmpDevice.role.equals("slave"))
            {
                if (tmpDevice.maskState.equals("mask")) 
                {
                	updateHoverViewInfo(tag, tmpDevice.playerStatus);
                	loadAlbumArt(tag, tmpDevice, tmpDevice.playerStatus, updateBG);
				}
                else 
                {
                	DeviceItem masterDevice = SlaveManager.getInstance().findDevice(tmpDevice.uuid);
                    if (masterDevice != null)
                    {
                        updateHoverViewInfo(tag, masterDevice.playerStatus);
                    }
				}
                
            }
        }
        
        if (tag.updateBadge != null)
        {
	    	FirmwareInfo fw = tmpDevice.devStatus;
	    	boolean backupUpdate = false;
	    	if ((fw.notes != null) && fw.notes.toLowerCase().contains("backup"))
	    	{
	    		 backupUpdate = true; 
	    	}
	    	
			// backup badge overrides normal new update badge
			if (backupUpdate) 
			{
				tag.updateBadge.setImageResource(R.drawable.icon_build_backup_error);
				tag.updateBadge.setVisibility(View.VISIBLE);
			} 
			else 
			{
				tag.updateBadge.setImageResource(R.drawable.icon_dev_update_new);
				if (tmpDevice.playerStatus.getUpdateFlag() == 1)
					tag.updateBadge.setVisibility(View.VISIBLE);
				else
					tag.updateBadge.setVisibility(View.GONE);
			}
    	}
        
        if (tag.batteryImage != null && tag.percentText != null)
		{	
			if (tmpDevice.playerStatus.getBatteryLevel() <= 0)
			{
				tag.batteryImage.setVisibility(View.GONE);
				tag.percentText.setVisibility(View.GONE);
			}
			else
			{
				tag.batteryImage.setVisibility(View.VISIBLE);
				tag.percentText.setVisibility(View.VISIBLE);
				tag.percentText.setText("" + tmpDevice.playerStatus.getBatteryLevel() + "%");

				tag.batteryImage.measure(0, 0);
				tag.batteryImage.setScaleType(ImageView.ScaleType.CENTER);
				Bitmap bm = drawBatteryIcon(tmpDevice);
				tag.batteryImage.setImageBitmap(bm);
			}
		}
    }

    /**
     * Fills the title, singer, volume, channel and beat animation from one PlayerStatus. The named
     * inputs show a fixed title and an empty singer. LINE-IN, BLUETOOTH and RCA also ask for a
     * throttled data reload.
     */
    private void updateHoverViewInfo(DeviceViewHolder tag, PlayerStatus tmpStatus)
    {
        AppLog.info("M23", "in   updateHoverViewInfo");
        if (tag.titleText != null)
        {
            final String source = tmpStatus.getTrackSource();
            if (tag.singerText != null)
            {
                tag.singerText.setText("");
            }
            if (source.equalsIgnoreCase("LINE-IN"))
            {
            	if (tag.titleText != null)
            		tag.titleText.setText(R.string.plm_support_switch_linein);
            	
                reloadIfStale();
            }
            else if (source.equalsIgnoreCase("OPTICAL"))
            {
                if (tag.titleText != null)
                    tag.titleText.setText(R.string.plm_support_optical);
            }
            else if (source.equalsIgnoreCase("BLUETOOTH"))
            {
                if (tag.titleText != null)
                    tag.titleText.setText(R.string.plm_support_bt);
                reloadIfStale();
            }
            else if (source.equalsIgnoreCase("RCA"))
            {
                if (tag.titleText != null)
                    tag.titleText.setText(R.string.plm_support_switch_linein_audiopro);
                reloadIfStale();
            }
            else if (source.equalsIgnoreCase("EXTERNAL_USB"))
            {
                if (tag.titleText != null)
                    tag.titleText.setText(R.string.plm_support_ext_usb);
            }
            else
            {
                // For any other source the album title and singer are shown. When both are blank,
                // the empty-list text and the default album image replace them.
                tag.titleText.setText(tmpStatus.currentAlbum.title);

                String service = tmpStatus.getSourceName();
                String singer = tmpStatus.currentAlbum.singer;
                // When this check on the source name and DeviceUtils.isSupported() both pass, the
                // singer line shows the title_tune string instead of the album singer.
                if (org.teleal.cling.support.c.a.e.b.c(service))
                {
                    if (DeviceUtils.isSupported())
                    {
                        singer = context.getString(R.string.title_tune);
                    }
                }

                if (tag.singerText != null)
                {
                    tag.singerText.setText(singer);
                }
                if ((tmpStatus.currentAlbum.title.trim().length() == 0) && (singer.trim().length() == 0))
                {
                    tag.titleText.setText(emptyText);
                    tag.singerText.setText("");
                    tag.albumImage.setImageResource(R.drawable.global_images);
                }
            }
        }

        AppLog.info("M23", "in   updateHoverViewInfo------1");

        if (tag.volumeSeekBar != null)
        {
            int volume = tmpStatus.getVolume();
            AppLog.info("M23", "SET VOLUME updateHoverViewInfo");

            // Unlike updateVolumeBar, this sets the progress even while the bar is pressed.
            tag.volumeSeekBar.setProgress(volume);
        }

        if (tag.channelImage != null)
        {
            updateChannelImage(tag, tmpStatus);
        }

        boolean play = false;
        String statusStr = tmpStatus.getPlayStatus();
        String source = tmpStatus.getTrackSource();
        // The beat animation runs only for "PLAYING" on a source other than LINE-IN. For example,
        // PLAYING on BLUETOOTH animates, and PLAYING on LINE-IN hides it.
        if (statusStr.equals("PLAYING"))
        {
            if (!source.equalsIgnoreCase("LINE-IN"))
            {
                play = true;

            }
        }

        if (source.equalsIgnoreCase("LINE-IN"))
        {
            play = false;
        }

        if (tag.beatImage != null)
        {
            if (play)
            {
                tag.beatImage.setVisibility(View.VISIBLE);
                // Setting the animation resource again on each bind replaces the drawable before
                // start(), so the animation restarts on every refresh.
                tag.beatImage.setImageResource(R.anim.anim_play_beat_note_switch);
                AnimationDrawable animationDrawable = (AnimationDrawable) tag.beatImage.getDrawable();
                animationDrawable.start();
            }
            else
            {
                tag.beatImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the row's uuid, its role-based backgrounds and its display name, then refreshes hover
     * info with updateBG true. Slaves get the same start and end rule as in getView, but the
     * background goes on the row root, using the drawables without the _an suffix.
     */
    private void bindItemView(DeviceViewHolder tag, DeviceItem tmpDevice, DeviceItem nextItem)
    {
        tag.uuid = tmpDevice.uuid;
        if (tag.rootLayout != null)
        {
            if (tmpDevice.role.equals("master"))
            {
            	View vgTable = tag.rootLayout.getChildAt(0);
            	vgTable.setBackgroundResource(R.drawable.ic_sortview_master_bg);
                // The loading overlay is shown with its animation running while tmpDevice.loading
                // is true, and hidden with the animation stopped otherwise. Its background is
                // cleared in both cases.
                ViewGroup rlLoading = (ViewGroup) tag.rootLayout.findViewById(R.id.rl_loading);
                if (rlLoading != null) 
                {
                	rlLoading.setBackgroundResource(0);
                	ImageView ivLoading = (ImageView) rlLoading.findViewById(R.id.iv_loading);
                	AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
                	if (tmpDevice.loading) 
                	{
                		rlLoading.setVisibility(View.VISIBLE);
                		if (animationDrawable != null && !animationDrawable.isRunning())
                		{
                			animationDrawable.start();
            			}
                	} 
                	else
                	{
                		rlLoading.setVisibility(View.GONE);
                		if (animationDrawable != null && animationDrawable.isRunning())
                		{
                			animationDrawable.stop();
            			}
                	}
				}
            }
            else if (tmpDevice.role.equals("slave"))
            {
            	if (WAApplication.instance.networkReachable)
            	{
        			if (nextItem != null) 
        			{
        				if (nextItem.role.equals("slave")) 
        				{
							tag.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_startbg);
						}
        				else 
        				{
							tag.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
						}
					} 
        			else
        			{
        				tag.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
        			}
    				
    				tag.songInfoBox.setBackgroundResource(R.drawable.ic_sortview_slave_bg);
				} 
            	else
            	{
            		if (tmpDevice.maskState.equals("mask")) 
        			{
        				View vgTable = tag.rootLayout.getChildAt(0);
        				vgTable.setBackgroundResource(R.drawable.ic_sortview_master_bg);
        			}
            		else if (nextItem != null) 
        			{
        				if (nextItem.maskState.equals("mask")) 
        				{
        					tag.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
        				} 
        				else if (nextItem.maskState.equals("unmask")) 
        				{
        					tag.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_startbg);
        				}
        			}
    				else
    				{
    					tag.rootLayout.setBackgroundResource(R.drawable.ic_sortview_slave_endbg);
    				}
				}
            }
            else if (tmpDevice.role.equals("unkown"))
            {
                // Unknown and end-release rows share the same background on the row's first child.
                tag.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_unknown_bg);
            }
            else if (tmpDevice.role.equals("end release"))
            {
                tag.rootLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_sortview_unknown_bg);
            }
        }
        if (tag.aliasText != null)
        {
            String alias = tmpDevice.alias;
            if (alias.trim().length() == 0)
            {
                alias = tmpDevice.name;
                tag.aliasText.setText(alias);
            }
            else
            {
                if (tmpDevice.role.equals("slave"))
                    tag.aliasText.setText(alias);
                else
                {
                    String name = MusicContentPager.deviceNames.get(tmpDevice.uuid);
                    if (TextUtils.isEmpty(name))
                        tag.aliasText.setText(tmpDevice.alias);
                    else
                        tag.aliasText.setText(name);
                }
            }

        }
        updateHoverViewInfos(tag, tmpDevice, true);
    }

    /**
     * Loads album art on a reachable network, for masters, and for masked slaves; offline unmasked
     * slaves get none here.
     */
    private void updateStatusViews(DeviceViewHolder tag, DeviceItem tmpDevice)
    {
        if (WAApplication.instance.networkReachable)
        {
            loadAlbumArt(tag, tmpDevice, tmpDevice.playerStatus, true);
        }
        else if (tmpDevice.role.equals("master"))
        {
            loadAlbumArt(tag, tmpDevice, tmpDevice.playerStatus, true);
        }
        else if (tmpDevice.role.equals("slave") && tmpDevice.maskState.equals("mask"))
        {
            loadAlbumArt(tag, tmpDevice, tmpDevice.playerStatus, true);
        }
    }

    /**
     * Only master holders have settingFgView, so only they are highlighted. The row whose uuid
     * equals pendingDeviceName, set in selectDevice, gets the second child's highlight background
     * and a visible settingBgImage. Every other row has both cleared.
     */
    private static void updateSelectionHighlight(DeviceViewHolder tag, DeviceItem tmpDevice)
    {
        if (tmpDevice != null && tag.settingFgView != null)
        {
            String selectedUuid = WAApplication.instance.pendingDeviceName;
            if (selectedUuid != null && selectedUuid.equals(tmpDevice.uuid))
            {
                tag.settingFgView.setVisibility(View.GONE);
                tag.rootLayout.getChildAt(1).setBackgroundResource(R.drawable.global_012_varo);
                tag.settingBgImage.setVisibility(View.VISIBLE);
            }
            else
            {
                tag.rootLayout.getChildAt(1).setBackgroundResource(0);
                tag.settingFgView.setVisibility(View.GONE);
                tag.settingBgImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skips uuids already in masterRoutes by a linear scan, and appends the new ones to sbDebug as
     * "uuid==>". Example: A, B, A gives routes [A, B] and the text "A==>B==>".
     */
    private static void appendRouteOnce(String uuid, StringBuffer sbDebug, List<String> masterRoutes)
    {
    	String uuidTemp = uuid;
        boolean found = false;
        for (int k = 0; k < masterRoutes.size(); k++)
        {
            String it = masterRoutes.get(k);
            if (it != null && it.equals(uuidTemp))
            {
                found = true;
                break;
            }
        }

        if (found == false)
        {
            sbDebug.append(uuidTemp).append("==>");
            masterRoutes.add(uuidTemp);
        }
    }

    /**
     * The registry stays locked while the list is built, and the finally block unlocks it even if
     * a sort throws. A reachable network groups getDevices() with a new list copied from
     * SlaveManager's devices, so sorting that copy leaves SlaveManager's own collection in its
     * order. Offline uses getDeviceList() and sortByRole. Three placeholder rows are then
     * appended; for example, two masters and one slave give six rows.
     */
    public final List<DeviceItem> loadDisplayList()
    {
    	List<DeviceItem> result = new ArrayList<DeviceItem>();
        List<DeviceItem> sourceItems;
        
        DeviceManager2.getInstance().lock();
        try
        {
        	if (WAApplication.instance.networkReachable) 
        	{
        		sourceItems = DeviceManager2.getInstance().getDevices();
                List<DeviceItem> devicemaskslavelist = new ArrayList<DeviceItem>(SlaveManager.getInstance().getAllDevices());
                result = sortMastersWithSlaves(sourceItems, devicemaskslavelist);
				
			} 
        	else 
        	{
        		sourceItems = DeviceManager2.getInstance().getDeviceList();
                result = sortByRole(sourceItems);	
			}
            
        	result.add(createEndReleaseItem("end release first uuid"));
        	for(int i=0;i<2;i++)
        	{
                result.add(createEndReleaseItem("end release remain uuid"));
        	}
        }
        finally
        {
            DeviceManager2.getInstance().unlock();
        }
        return result;
    }

	/**
	 * The role "end release" and these uuids make getItemViewType choose type 3 for the "first"
	 * uuid and type 4 for any other uuid, and make loadAlbumArt skip them.
	 */
	private static DeviceItem createEndReleaseItem(String uuid) {
		DeviceItem endReleaseDevice = new DeviceItem();
        endReleaseDevice.role = "end release";
        endReleaseDevice.alias = "split_region";
        endReleaseDevice.name = "exit_gp";
        endReleaseDevice.uuid = uuid;
        endReleaseDevice.router = "";
        endReleaseDevice.ip = "127.0.0.1";
		
		return endReleaseDevice;
	}

    /**
     * Offline order: masters, then unmasked slaves, then masked slaves, each sorted by its own
     * comparator. Unknown and end-release devices are dropped. The method is synchronized on the
     * adapter, like sortMastersWithSlaves and loadAlbumArt.
     */
    private synchronized List<DeviceItem> sortByRole(List<DeviceItem> sourceItems)
    {
        List<DeviceItem> masters = new ArrayList<DeviceItem>();
        List<DeviceItem> slaves = new ArrayList<DeviceItem>();
        List<DeviceItem> slavesMasked = new ArrayList<DeviceItem>();
        List<DeviceItem> result = new ArrayList<DeviceItem>();

        for (int i = 0; i < sourceItems.size(); i++)
        {
            DeviceItem device = sourceItems.get(i);
            if (device.role.equals("master"))
            {
                masters.add(device);
            }
            else if (device.role.equals("slave"))
            {
                if (device.maskState.equals("mask"))
                {
                    slavesMasked.add(device);
                }
                else
                {
                    slaves.add(device);
                }
            }
        }

        Collections.sort(masters, new ByNameComparator(this));
        Collections.sort(slavesMasked, new ByNameComparatorB(this));
        Collections.sort(slaves, new ByNameComparatorC(this));
        result.addAll(masters);
        result.addAll(slaves);
        result.addAll(slavesMasked);
        return result;
    }

    /**
     * Sends "right reload data" only when more than 8000 ms have passed since the last send.
     * Example: last send at 0 s; a call at 5 s sends nothing, and a call at 9 s sends and resets
     * the time.
     */
    private static void reloadIfStale()
    {
        long now = System.currentTimeMillis();
        if ((now - lastReloadTime) > 8000L)
        {
            WAApplication.instance.sendBroadcast(new Intent("right reload data"));
            lastReloadTime = System.currentTimeMillis();
        }
    }

    @Override
    public final int getViewTypeCount()
    {
        // Must stay equal to the number of distinct values getItemViewType returns (0 to 4), or
        // recycled views could be handed to the wrong layout.
        return 5;
    }

    @Override
    public final int getItemViewType(int position)
    {
    	int type = 0;
    	
    	if (items != null && items.size() > 0)
		{
    		DeviceItem tmp = items.get(position);
    		if (tmp.role.equals("master"))
    		{
    			type = 0;
			}
    		else if (tmp.role.equals("slave"))
    		{
    			if (WAApplication.instance.networkReachable)
    			{
    				type = 1;
    			}
    			else 
    			{
    				if (tmp.maskState.equals("mask")) 
        			{
        				type = 0;
					} 
        			else 
        			{
        				type = 1;
    				}
				}
    		}
    		else if (tmp.role.equals("unkown"))
    		{
    			type = 2;
    		}
    		else if (tmp.role.equals("end release")) {
    			if(tmp.uuid.equals("end release first uuid"))
    			{
    				type = 3;
    			}else{
                    type = 4;	
    			}
			}else {
                type = 4;
			}

		} 
    	else 
    	{
    		type = 3;
		}
    	
        return type;
    }

    /**
     * Adds up the character codes after the last '-', or of the whole string when there is none,
     * since lastIndexOf then gives -1. Example: "AB-12" keeps "12", and 49 + 50 = 99. The sum
     * ignores character order, so "12" and "21" get equal keys.
     */
    private static long nameSortKey(String macStr)
    {
        long key = 0;
        int pos = macStr.lastIndexOf("-");
        String nameSub = macStr.substring(pos + 1);
        char[] array = nameSub.toCharArray();
        for (int i = 0; i < array.length; i++)
        {
            key = key + ((long) array[i]);
        }
        return key;
    }

    /**
     * Both input lists are sorted in place. Each group is its master followed by the slaves whose
     * router equals its uuid, in the order ByVolumeComparator gave slaveList, so a group's size
     * counts the master too. The TreeMaps start the groups in uuid order, and the exchange sort
     * then swaps only when a later group is strictly larger. Example: X(3), Y(1), Z(3) becomes X,
     * Z, Y.
     */
    private synchronized List<DeviceItem> sortMastersWithSlaves(List<DeviceItem> masterList, List<DeviceItem> slaveList)
    {
        Collections.sort(masterList, new DeviceSortComparator(this));
        Collections.sort(slaveList, new ByVolumeComparator(this));
        Map<String, List<DeviceItem>> groups = new TreeMap<String, List<DeviceItem>>();
        Map<String, Integer> groupSizes = new TreeMap<String, Integer>();
        for (int i = 0; i < masterList.size(); i++)
        {
            DeviceItem master = masterList.get(i);
            List<DeviceItem> group = new ArrayList<DeviceItem>();
            List<DeviceItem> slavesOfMaster = new ArrayList<DeviceItem>();
            for (int j = 0; j < slaveList.size(); j++)
            {
                DeviceItem slave = slaveList.get(j);
                if (slave.router.equals(master.uuid))
                {
                    slavesOfMaster.add(slave);
                }
            }
            group.add(master);
            group.addAll(slavesOfMaster);
            groups.put(master.uuid, group);
            groupSizes.put(master.uuid, group.size());
        }

        Integer[] sizes = groupSizes.values().toArray(new Integer[0]);
        String[] uuids = groupSizes.keySet().toArray(new String[0]);
        for (int i = 0; i < sizes.length; i++)
        {
            for (int j = i + 1; j < sizes.length; j++)
            {
                if (sizes[i] < sizes[j])
                {
                    String uuidI = uuids[i];
                    String uuidJ = uuids[j];
                    int size = sizes[j];
                    sizes[j] = sizes[i];
                    sizes[i] = size;
                    uuids[j] = uuidI;
                    uuids[i] = uuidJ;
                }
            }
        }

        List<DeviceItem> result = new ArrayList<DeviceItem>();
        for (int i = 0; i < sizes.length; i++)
        {
            result.addAll(groups.get(uuids[i]));
        }
        return result;
    }

    private static Bitmap roundCornerBitmap(DeviceViewHolder tag, Bitmap bg)
    {
        if ((bg != null) && (tag.settingBgImage != null))
        {
            try
            {
                // The corner radius is in pixels, and it is applied twice: once inside the crop
                // expression and once more below.
                int roundPx = 12;

                // The target size falls back from the measured size, to the laid-out size, to the
                // bitmap's own size, so a view not yet laid out still gets a nonzero bitmap.
                int dipImageWidth = tag.settingBgImage.getMeasuredWidth();
                int dipImageHeight = tag.settingBgImage.getMeasuredHeight();
                if (dipImageWidth == 0)
                    dipImageWidth = tag.settingBgImage.getWidth();
                if (dipImageHeight == 0)
                    dipImageHeight = tag.settingBgImage.getHeight();

                if (dipImageWidth == 0)
                    dipImageWidth = bg.getWidth();
                if (dipImageHeight == 0)
                    dipImageHeight = bg.getHeight();
                // The crop starts at 3/16 of each side and spans 5/8, and 3/16 + 5/8 + 3/16 = 1,
                // so the crop is centred. Example: 160x160 crops from (30, 30) a 100x100 region.
                Bitmap bitmapbg = ImageUtils.roundCorners(Bitmap.createBitmap(Bitmap.createScaledBitmap(bg, dipImageWidth,
                    dipImageHeight, true), (int) (((dipImageWidth) * (3.0f / 16f))), (int) (((dipImageHeight) * (3.0f / 16f))),
                    (int) (((dipImageWidth) * (5.0f / 8f))), (int) (((dipImageHeight) * (5.0f / 8f)))), roundPx);
                bitmapbg = ImageUtils.roundCorners(bitmapbg, roundPx);

                return bitmapbg;
            }
            catch (Throwable t)
            {

            }
        }

        return null;
    }

    /**
     * Picks the icon and fill colour by level: 10 or less is red, 11 to 29 orange, 30 or more
     * green. The output is capped at 500 px per side, and a bar proportional to the level is drawn
     * from the left edge. A charging state of 1 adds the charge icon, centred horizontally and
     * stretched to the icon's height.
     */
    private Bitmap drawBatteryIcon(DeviceItem deviceTemp)
    {
        int percent = deviceTemp.playerStatus.getBatteryLevel();

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        Paint macompletedPaint = new Paint(mPaint);
        macompletedPaint.setAntiAlias(true);
        macompletedPaint.setStyle(Paint.Style.FILL);
        Bitmap bmOut = null;
        Bitmap src = null;
        if (percent <= 10)
        {
            macompletedPaint.setColor(Color.RED);
            src = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_red);
        }
        else if ((percent > 10) && (percent < 30))
        {
            macompletedPaint.setColor(Color.rgb(255, 162, 0));
            src = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_orange);
        }
        else
        {
            macompletedPaint.setColor(Color.GREEN);
            src = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_green);
        }

        Bitmap charge = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_charge);
        int outWidth = src.getWidth() > 500 ? 500 : src.getWidth();
        int outHeight = src.getHeight() > 500 ? 500 : src.getHeight();

        bmOut = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        Canvas canvasOut = new Canvas(bmOut);
        Rect dr = new Rect(0, 0, src.getWidth(), src.getHeight());

        canvasOut.drawBitmap(src, null, dr, macompletedPaint);

        if (percent != 0)
        {
            RectF rectbar = new RectF();
            // Leaves room at the right for the battery tip. Example: width 70, height 30, level
            // 50: wbetween = 70/7 - 1 = 9, right = 1 + 0.5 * (70 - 1 - 9) = 31, bottom = 1 + 28 =
            // 29.
            int wbetween = dr.width() / 7 - 1;
            rectbar.left = dr.left + 1;
            rectbar.top = dr.top + 1;
            rectbar.right = rectbar.left + (percent * 1.0f / 100) * (dr.width() - 1 - wbetween);
            rectbar.bottom = rectbar.top + (dr.height() - 1 - 1);

            canvasOut.drawRect(rectbar, macompletedPaint);
        }
        
        if (deviceTemp.playerStatus.getBatteryStatus() == 1) 
        {
        	canvasOut.drawBitmap(charge, null, new Rect((dr.width() - charge.getWidth()) / 2, 0, (dr.width() - charge.getWidth()) / 2 + charge.getWidth(), src.getHeight()), macompletedPaint);
		}
        
        return bmOut;
    }

    /**
     * Channels 0, 1 and 2 map to their drawables. Any other value leaves defRes at 0, which clears
     * the image. The update happens only on rows that have both the volume and channel views, and
     * the channel view is re-enabled each time.
     */
    private static void updateChannelImage(DeviceViewHolder tag, PlayerStatus status)
    {
        int defRes = 0;

        int chType = status.getChannel();
        if (chType == 0)
            defRes = R.drawable.ic_sortview_channel0;
        else if (chType == 1)
            defRes = R.drawable.ic_sortview_channel1;
        else if (chType == 2)
            defRes = R.drawable.ic_sortview_channel2;

        if (tag.volumeImage != null && tag.channelImage != null)
        {
            tag.channelImage.setImageResource(defRes);
            tag.channelImage.setEnabled(true);
        }

    }

    /**
     * Entry point for callers outside getView to refresh just the channel icon; it skips rows
     * without a channel view.
     */
    public static void updateHoverViewChannelInfos(DeviceViewHolder tag, DeviceItem tmpDevice)
    {
        if (tag.channelImage != null)
        {
            AppLog.info("M23", "SET CHANNEL updateHoverViewChannelInfos------");
            updateChannelImage(tag, tmpDevice.playerStatus);
        }
    }
}
