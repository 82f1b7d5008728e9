/*
 * Lists the music sources an alarm can use. onCreateView builds the view once, makes the adapter
 * and starts ChannelLoader.loadChannels with this fragment as listener; onLoaded or onFailed then
 * fills the menu through populateMenu. AlarmMusicMenuItemListener reads adapter, loads songs
 * through listener, and writes songsUrl and itemTitle back onto this fragment.
 */
package com.galsaza.view.alarm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.action.ttpod.LoadCallback2;
import com.galsaza.action.ttpod.RankLoadListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ttpod.rank.EntranceGroup;
import com.galsaza.view.alarm.adapter.TextListAdapter;

import org.teleal.cling.support.playqueue.model.source.ContentTypes;

import java.util.ArrayList;
import java.util.List;

public final class AlarmMusicMenuFragment extends Fragment implements RankLoadListener {
    private View rootView;
    private ListView menuList;
    private Button backButton;
    private List<EntranceGroup> items;
    String songsUrl = "";
    String itemTitle = "";
    TextListAdapter<EntranceGroup> adapter;
    LoadCallback2 listener = new TtpodLoadListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_alarm_music_menu, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        this.backButton = (Button) rootView.findViewById(R.id.vback);
        this.menuList = (ListView) rootView.findViewById(R.id.frg_ttmusic_listview);
        boolean bWithTtp = AppConfig.retryHandler;
        this.adapter = new AlarmMusicMenuAdapter(this, getActivity());
        // Runs on every onCreateView, so the channel groups are reloaded each time the fragment's
        // view is shown again.
        ChannelLoader.loadChannels(this);
        rootView.findViewById(R.id.vheader).setBackgroundColor(getResources().getColor(R.color.bg_theme));
        rootView.findViewById(R.id.line_container).setBackgroundColor(getResources().getColor(R.color.white));
        rootView.setOnTouchListener(new MusicMenuTouchListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.menuList.setOnItemClickListener(new AlarmMusicMenuItemListener(this));
        return rootView;
    }

    /**
     * Replaces items with a new list on each call, so repeated loads do not accumulate rows. The
     * adapter is attached to the list here, only once a result has arrived.
     */
    private void populateMenu(List<EntranceGroup> items0) {
        this.items = new ArrayList<EntranceGroup>();
        menuList.setAdapter(adapter);
        // menuItems aliases this.items, so the addAll on it fills the same list the adapter
        // receives. Example: with presetEnabled and 3 loaded groups the menu shows 5 rows:
        // favourites, preset, then the three groups.
        List<EntranceGroup> menuItems = this.items;
        List<EntranceGroup> localItems = new ArrayList<EntranceGroup>();

        EntranceGroup favoriteMenu = new EntranceGroup();
        favoriteMenu.title = WAApplication.instance.getString(R.string.title_favourite);
        favoriteMenu.type = "MyFavouriteQueue";

        EntranceGroup douBanMenu = new EntranceGroup();
        douBanMenu.title = WAApplication.instance.getString(R.string.title_douban);
        douBanMenu.type = "Douban";

        EntranceGroup allMenu = new EntranceGroup();
        allMenu.title = WAApplication.instance.getString(R.string.my_music_allsongs);
        allMenu.type = ContentTypes.allSongsType;

        EntranceGroup presetMenu = new EntranceGroup();
        presetMenu.title = WAApplication.instance.getString(R.string.preset_content);
        presetMenu.type = "PresetSongs";

        localItems.add(favoriteMenu);
        if (AppConfig.presetEnabled) {
            localItems.add(presetMenu);
        }
        menuItems.addAll(localItems);
        this.items.addAll(items0);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
    }

    // part of the title before the first "-", trimmed
    static String titleOf(EntranceGroup item) {
        // Example: "Top 100 - Pop" yields "Top 100", and a title without "-" is only trimmed. For
        // "-" alone, split returns an empty array, the index throws, the catch swallows it and "-"
        // is returned.
        String title = item.title;
        try {
            if (title.contains("-")) {
                String showTitle = title.split("-")[0];
                title = showTitle.trim();
            }
        } catch (Exception e) {
        }
        return title.trim();
    }

    @Override
    public final void onFailed() {
        // A failed load still fills the menu with an empty channel list, so the local favourites
        // and preset rows appear.
        populateMenu(new ArrayList<EntranceGroup>());
    }

    @Override
    public final void onLoaded(List<EntranceGroup> items) {
        // A null result leaves the menu unfilled, and the adapter is not even attached to the
        // list.
        if (items != null) {
            populateMenu(items);
        }
    }
}
