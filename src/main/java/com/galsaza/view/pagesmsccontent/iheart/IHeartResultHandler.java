/*
 * Handles the result of an iHeart media load for its IHeartRadioFragment. On success it gives the
 * list to the adapter, refreshes it, and shows or hides the empty view by item count. On error it
 * prints the trace, shows or hides the empty view by what the adapter already holds, and shows a
 * load-failure message. Both paths call setLoading(true) before checking the count.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.IHeartLoadListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.media.MediaInfoBase;

import java.util.List;

final class IHeartResultHandler implements IHeartLoadListener
{
    final IHeartRadioFragment fragment;
    
    IHeartResultHandler(IHeartRadioFragment iheartradiofragment)
    {
        super();
        fragment = iheartradiofragment;
    }

    @Override
    public final void onError( Throwable throwable )
    {
        throwable.printStackTrace();
        fragment.setLoading( true );
        // Items from an earlier successful load stay listed after an error; the empty view appears
        // only when the adapter holds nothing.
        if ( fragment.adapter.getCount() == 0 )
        {
            fragment.showEmptyView( fragment.rootView, true );
        } else
        {
            fragment.showEmptyView( fragment.rootView, false );
        }
        String s = fragment.resources2.getString( R.string.iheart_radio_loadfail );
        WAApplication.instance.showMessage(fragment.getActivity(), s );
    }

    @Override
    public final void onSuccess(List<MediaInfoBase> list)
    {
        // The count is read after setItems, so an empty result list shows the empty view.
        fragment.adapter.setItems(list);
        fragment.adapter.notifyDataSetChanged();
        fragment.setLoading( true );
        if ( fragment.adapter.getCount() == 0 )
        {
            fragment.showEmptyView( fragment.rootView, true );
            return;
        } else
        {
            fragment.showEmptyView( fragment.rootView, false );
            return;
        }
    }
}
