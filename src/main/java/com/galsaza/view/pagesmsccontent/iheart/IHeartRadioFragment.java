/*
 * Runs the iHeartRadio content page, whose layout getLayoutId names. initViews finds the list,
 * back button and title, attaches an IHeartListAdapter and issues the station request, whose
 * IHeartResultHandler receives the answer. bindListeners sends back to IHeartBackClickListener and
 * row taps to IHeartItemClickListener. applyTheme paints the background from resources that
 * initViews fetched. The title string is read once, in the constructor.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.IHeartRequester;
import com.galsaza.adapter.iheart.IHeartListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.Observable;

/**
 * Content page that lists IHeart entries; the request starts as soon as the views exist.
 */
public final class IHeartRadioFragment extends BaseContentFragment
{
    Button backButton;
    IHeartListAdapter adapter;
    ListView listView;
    /**
     * Holds the application resources; the field stays null until initViews sets it.
     */
    Resources resources2;
    String title;
    TextView titleView;

    public IHeartRadioFragment()
    {
        super();
        resources2 = null;
        // The string comes from the application context because a fragment under construction is
        // not yet attached to an activity it could read from.
        title = WAApplication.instance.getString( R.string.title_iheart );
    }

    @Override
    public final void applyTheme()
    {
        // resources2 is only set in initViews, so this must run after it.
        rootView.setBackgroundColor( resources2.getColor( R.color.content_bg ) );
    }

    @Override
    public final void bindListeners()
    {
        backButton.setOnClickListener( new IHeartBackClickListener( this ) );
        listView.setOnItemClickListener( new IHeartItemClickListener( this ) );
    }


    @Override
    protected final int getLayoutId()
    {
        return R.layout.frag_iheartradio_main;
    }

    @Override
    public final void initViews()
    {
        // Must be set before applyTheme and before any request callback reads fragment resources.
        resources2 = WAApplication.instance.getResources();
        listView = (ListView) rootView.findViewById(R.id.vlist);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        adapter = new IHeartListAdapter(getActivity());
        listView.setAdapter(adapter);
        // title must be set before the views are built; a null title throws here.
        titleView.setText( title.toUpperCase() );
        // Loading is reset before the request is issued; the result handlers set it again.
        setLoading( false );
        IHeartRequester.request( new IHeartResultHandler( this ) );
    }

    /**
     * Whether the list has its answer (set again by each result).
     */
    public void setLoading( boolean loaded )
    {
        isLoaded = loaded;
    }

    /**
     * The page offers no refresh, so the station list is requested only from initViews.
     */
    @Override
    public final boolean isRefreshable()
    {
        return false;
    }

    @Override
    public final void update( Observable observable, Object obj )
    {
        super.update( observable, obj );
    }
}
