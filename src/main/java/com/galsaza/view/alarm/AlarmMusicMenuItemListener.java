/*
 * Routes a tap in the alarm music menu by the type of the tapped EntranceGroup. The favourites
 * type opens FavouriteQueueFragment and "PresetSongs" opens AlarmFavoriteFragment. "Douban" and
 * the all-songs type do nothing, and every other type is treated as a channel.
 */
package com.galsaza.view.alarm;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ttpod.rank.EntranceGroup;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.teleal.cling.support.playqueue.model.source.ContentTypes;

final class AlarmMusicMenuItemListener implements AdapterView.OnItemClickListener {
    final AlarmMusicMenuFragment owner;

    AlarmMusicMenuItemListener(AlarmMusicMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntranceGroup item = owner.adapter.getItem(position);

        String type = item.type;
        if (type.equals("MyFavouriteQueue")) {
            FavouriteQueueFragment f = new FavouriteQueueFragment();
            FragmentNavigator.showFragment(owner.getActivity(), R.id.frag_alarm_main, f, true);
        } else if (type.equals("PresetSongs")) {
            AlarmFavoriteFragment f = new AlarmFavoriteFragment();
            FragmentNavigator.showFragment(owner.getActivity(), R.id.frag_alarm_main, f, true);
        } else if (type.equals("Douban") || type.equals(ContentTypes.allSongsType)) {

        } else {
            // For a channel it shows the loading message and starts ChannelLoader.loadSongs with
            // item.id and the fragment's listener. It then records on the fragment a songs URL
            // built from the same id, plus the title shortened by titleOf.
            String message = WAApplication.instance.getString(R.string.pleasewait);
            WAApplication.instance.showLoading(owner.getActivity(), true, message);
            ChannelLoader.loadSongs(item.id, owner.listener);
            owner.songsUrl = String.format("http://api.dongting.com/channel/ranklist/%s/songs?page=1", "" + item.id);
            owner.itemTitle = AlarmMusicMenuFragment.titleOf(item);
        }
    }
}
