package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.FirmwareInfo;
import com.galsaza.service.DeviceManager2;

import java.util.List;

public class RUDY_ViewPagerCompat extends ViewPager {
	private boolean	mViewTouchMode	= false;
    /**
     * Global switch shared by every instance. While it is false, all touch paging is blocked.
     */
    public static boolean bScrollLeftRight = false;
    
    /*
     * With a single device, tabs can't be switched when its firmware
     * version contains "backup" or its pairing flag is set.
     */
    private boolean canMove(){

        boolean bDMRPhone = false;
        List<DeviceItem> mList = DeviceManager2.getInstance().getDevices();
        if(mList.size() == 1)
        {
            DeviceItem curritem = mList.get(0);
            // Assumes devStatus is non-null for that device.
            FirmwareInfo fw = curritem.devStatus;
            String ver = fw.version;
            if(ver != null)
                ver = ver.toLowerCase();
            boolean bBackup = false;
            if(ver != null && ver.contains("backup"))
            {
                bBackup = true;
            }
            
            boolean bPariing = curritem.pairing;
            
            if(bBackup || bPariing) 
            { 
                bDMRPhone = true;
            }
        } 
        
        if(bDMRPhone) 
        {
            return false;
        }
        return true;
    }
	public RUDY_ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean arrowScroll(int direction) {
		// Outside view-touch mode only left and right arrows page. All other directions, and every
		// arrow in view-touch mode, return false.
		if (!mViewTouchMode) {
			/**
			 * If we're not in touch mode, we allow super.arrowScroll(int) to
			 * do its usual scrolling, which ends up changing the
			 * {@link ViewPager} focused item So lets just only support left
			 * and right actions
			 */
			switch (direction) {
			case View.FOCUS_LEFT:
			case View.FOCUS_RIGHT:
				return super.arrowScroll(direction);
			}
		}
		// Otherwise we eat the direction
		return false;
	}
	

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        // No paging without the global switch, without an active device, or while canMove refuses.
        if (!bScrollLeftRight||WAApplication.instance.activeDevice==null||!canMove())
        {
            return false;
        }
        
    	if (!mViewTouchMode) {
			return super.onInterceptTouchEvent(event);
		} else {
			return false;
		}
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!bScrollLeftRight||WAApplication.instance.activeDevice==null||!canMove())
        {
            return false;
        }
        else{
            // Exceptions from the pager's touch handling are swallowed and the event is reported
            // as unhandled.
            try{
                return super.onTouchEvent(event);
            }catch(Exception e)
            {
    
            }
            return false;
        }

    }
	/**
	 * Holds a fake drag open while enabled so the pager stays in a dragging state. The checks keep
	 * begin and end calls from being repeated.
	 */
	public void setViewTouchMode(boolean enable) {
		if (enable&&!isFakeDragging()) {
			beginFakeDrag();
		} else if (!enable&&isFakeDragging()) {
			endFakeDrag();
		}
		mViewTouchMode = enable;
	}
}
