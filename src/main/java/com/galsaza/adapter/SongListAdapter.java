/*
 * Shows media server browse results, where each DetailItem is either a container drawn with its
 * name only or a song drawn with title, singer and album art. The song whose first non-blank
 * resource URL equals the active device's playing URL gets the song_title_fg title colour. Album
 * art is loaded only after setImageLoader supplies an ImageLoader2.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DetailItem;
import com.galsaza.model.DeviceItem;

import org.almenex.upnp.art.AlbumArtUrls;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.item.Item;

public final class SongListAdapter extends ArrayAdapter<DetailItem> {
    /**
     * This loader is optional; while it is null, song rows make no image request.
     */
    ImageLoader2 imageLoader;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DetailItem item = getItem(position);

        // Two layouts are used, and the list hands back only a convertView of the same view type,
        // so each branch finds the views it filled when the row was inflated.
        if (ViewTypes.all()[getItemViewType(position)] == ViewTypes.detailType) {
            SongViewHolder holder;
            if (convertView == null) {
                // This layout fills only titleView, while bindItem writes singerView and imageView
                // for non-container items, so this branch must only receive containers.
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_media_server_detail_container, null);
                holder = new SongViewHolder(this);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.vsong_name);
                convertView.setTag(holder);
            } else {
                holder = (SongViewHolder) convertView.getTag();
            }

            holder.titleView.setTextColor(WAApplication.instance.getResources()
                    .getColor(R.color.white));
            bindItem(item, holder);
        } else {
            SongViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_media_server_detail_cxt, null);
                holder = new SongViewHolder(this);
                holder.imageView = (ImageView) convertView
                        .findViewById(R.id.vsong_img);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.vsong_name);
                holder.singerView = (TextView) convertView
                        .findViewById(R.id.vsong_singername);
                convertView.setTag(holder);
            } else {
                holder = (SongViewHolder) convertView.getTag();
            }

            DeviceItem activeDevice = WAApplication.instance.activeDevice;
            boolean sameUrl = false;
            if (activeDevice != null) {
                String playingUrl = activeDevice.playerStatus.getPlayingUrl();
                Item songItem = item.getItem();
                if (songItem != null) {
                    String itemUrl = null;
                    // Only the first resource with a non-blank URL is compared. Example: resources
                    // with a blank URL and then u1, against a playing URL of u1, give a
                    // highlighted title.
                    for (Res res : songItem.d()) {
                        String url = res.a();
                        if (url != null && url.trim().length() != 0) {
                            itemUrl = url;
                            break;
                        }
                    }
                    if (itemUrl != null && playingUrl != null
                            && itemUrl.length() > 0 && itemUrl.equals(playingUrl)) {
                        sameUrl = true;
                    }
                }
            }

            // Both colours are set explicitly because recycled rows keep their previous colour.
            if (sameUrl) {
                holder.titleView.setTextColor(getContext().getResources()
                        .getColor(R.color.song_title_fg));
            } else {
                holder.titleView.setTextColor(getContext().getResources()
                        .getColor(R.color.white));
            }

            bindItem(item, holder);
        }

        return convertView;
    }

    public SongListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    /**
     * Containers set only the title. Songs set title and singer and, when a loader is present,
     * request album art with global_images passed as the default drawable.
     */
    private void bindItem(DetailItem item, SongViewHolder holder) {
        if (item.isContainer()) {
            holder.titleView.setText(item.getContainer().b());
        } else {
            holder.titleView.setText(item.getItem().b());
            holder.singerView.setText(item.getItem().c());
            if (imageLoader != null) {
                String iconUrl = AlbumArtUrls.forItem(item.getItem());
                imageLoader.display(iconUrl, holder.imageView,
                        R.drawable.global_images, null);
            }
        }
    }

    public final void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The adapter contract requires a value from 0 up to getViewTypeCount() minus one. The result
     * depends on the ViewTypes constants.
     */
    @Override
    public final int getItemViewType(int position) {
        return getItem(position).isContainer() ? ViewTypes.detailType - 1
                : ViewTypes.containerType - 1;
    }

    @Override
    public final int getViewTypeCount() {
        return ViewTypes.all().length;
    }
}
