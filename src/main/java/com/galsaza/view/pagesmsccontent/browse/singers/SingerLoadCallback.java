/*
 * Turns the outcome of the singer fetch for one SingerListFragment into UI changes, and both
 * outcomes first hide the loading indicator. A result goes to a SingerResultRunnable on the
 * fragment's handler. An error shows the empty view, disables the play and preset buttons and
 * shows a no-singers message.
 */
package com.galsaza.view.pagesmsccontent.browse.singers;

import com.galsaza.OPURES.R;
import com.galsaza.action.ListResultListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class SingerLoadCallback
        implements ListResultListener
{

    final SingerListFragment fragment;

    SingerLoadCallback(SingerListFragment singerlistfragment)
    {
        super();
        fragment = singerlistfragment;
    }

    @Override
    public final void onError()
    {
    	WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.showView(fragment.emptyView);
        fragment.playButton.setEnabled(false);
        fragment.presetButton.setEnabled(false);
        
        // Any exception while looking up or showing the message is swallowed, so the error state
        // set above stays.
        try{
        	WAApplication.instance.showMessage(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.error_no_singers));
        }catch(Exception e){
        	
        }
        
    }

    @Override
    public final void onPagedResult(List<MusicTrack2> list, int i)
    {
    }

    @Override
    public final void onResult(List<MusicTrack2> list)
    {
    	WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    	
    	
        // With no handler the list is dropped, though the indicator is already hidden.
        if (fragment.handler != null)
            fragment.handler.post(new SingerResultRunnable(this, list));
        
    }
}
