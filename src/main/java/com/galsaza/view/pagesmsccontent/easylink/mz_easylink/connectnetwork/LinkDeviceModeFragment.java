/*
 * Screen where the user picks the speaker model before entering the Wi-Fi password. onCreateView
 * inflates the layout once, sets the static Alexa-flow flag, and builds three PageRange entries
 * shown in a SpeakerListAdapter whose clicks go to SpeakerSelectListener. Each entry holds an
 * image drawable id in page, a background color in start and a choice number 1 to 3 in end, which
 * the listener reads to decide which animation to fill. The static frames array keeps one
 * AnimationDrawable per choice across instances of this fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.skin.ResourceHelper;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.speaker.SpeakerListAdapter;
import com.galsaza.model.paging.PageRange;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class LinkDeviceModeFragment extends BaseEasyLinkFragment
    implements Observer
{

    /**
     * pages is created here and again in onCreateView if it is null, so the click listener always
     * finds a list once the view exists.
     */
    public LinkDeviceModeFragment()
    {
        resources = null;
        rootView = null;
        listView = null;
        pages = new ArrayList();
    }

    /**
     * Finishing after super makes back leave the whole add-device activity, not just this page.
     */
    public final void onBackPressed()
    {
        super.onBackPressed();
        if (getActivity() != null)
            getActivity().finish();
    }

    public final android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is built only once per instance; later calls return the cached view, so pages
        // is not filled a second time and gains no duplicate entries.
        if (rootView == null)
        {
            rootView = layoutinflater.inflate(R.layout.frag_link_device_mode, null);
            LinkDeviceAddActivity.isAlexaFlow = true;
            resources = WAApplication.instance.getResources();
            listView = (ListView)rootView.findViewById(R.id.vlist);
            if (pages == null)
                pages = new ArrayList();
            PageRange pagerange = new PageRange();
            // A skin lookup returns 0 when the drawable is absent, which falls back to
            // global_images; the next two entries apply the same rule with the test written the
            // other way round.
            int k = ResourceHelper.getResourceId("devicemanage_selectspeaker_003_720", "drawable");
            int j = k;
            if (k == 0)
                j = R.drawable.global_images;
            pagerange.page = j;
            pagerange.query = "";
            pagerange.start = resources.getColor(R.color.color_2e464c);
            // end is 1, 2 and 3 for the three entries, and SpeakerSelectListener fills frames[0],
            // frames[1] or frames[2] to match.
            pagerange.end = 1;
            pages.add(pagerange);
            pagerange = new PageRange();
            j = ResourceHelper.getResourceId("devicemanage_selectspeaker_001_720", "drawable");
            k = R.drawable.global_images;
            if (j != 0)
                k = j;
            pagerange.page = k;
            pagerange.query = "";
            pagerange.start = resources.getColor(R.color.color_14272d);
            pagerange.end = 2;
            pages.add(pagerange);
            pagerange = new PageRange();
            j = ResourceHelper.getResourceId("devicemanage_selectspeaker_002_720", "drawable");
            k = R.drawable.global_images;
            if (j != 0)
                k = j;
            pagerange.page = k;
            pagerange.query = "";
            pagerange.start = resources.getColor(R.color.color_2e464c);
            pagerange.end = 3;
            pages.add(pagerange);
            adapter = new SpeakerListAdapter(getActivity());
            adapter.setItems(pages);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SpeakerSelectListener(this));
            setupViews(rootView);
            View view = rootView.findViewById(R.id.veasy_link_next);
            // The next button is hidden because a list click is what moves the flow on.
            if (view != null)
                view.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    public final void onNextPressed()
    {
        super.onNextPressed();
    }

    /**
     * Observer notifications are ignored.
     */
    public final void update(Observable observable, Object obj)
    {
    }

    private Resources resources;
    private View rootView;
    private ListView listView;
    private SpeakerListAdapter adapter;
    List pages;
    /**
     * Static and sized 3, one slot per speaker choice; slots stay null until their choice is
     * clicked.
     */
    public static AnimationDrawable frames[] = new AnimationDrawable[3];
}
