/*
 * Makes a piece of text in the host PlaylistFragment clickable, styling and routing it by a type
 * marker inside the text. On click, the upper-cased text is checked in order for an artist, album,
 * track or playlist marker followed by digits. The PlaylistFragment helpers pull out the id and
 * name, and the matching detail fragment replaces the content, while a track is opened through
 * openTrack. Text with no marker is treated as a web address and opened with a VIEW intent.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Playlist;

final class LinkSpan extends ClickableSpan {
    final PlaylistFragment host;
    private String text;

    public LinkSpan(PlaylistFragment host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Only album text gets the dimmer percent_40_white colour; artist text and everything else
        // share rhapsody_sign_up, and every link is underlined. Styling checks only for "ART." or
        // "ALB." without digits, so the colour can disagree with the route onClick takes.
        if (this.text.toUpperCase().contains("ART.")) {
            ds.setColor(this.host.resources12.getColor(R.color.rhapsody_sign_up));
        } else if (this.text.toUpperCase().contains("ALB.")) {
            ds.setColor(this.host.resources12.getColor(R.color.percent_40_white));
        } else {
            ds.setColor(this.host.resources12.getColor(R.color.rhapsody_sign_up));
        }
        ds.setUnderlineText(true);
    }

    @Override
    public final void onClick(View widget) {
        // Each pattern needs the marker letters, a literal dot and at least one digit anywhere in
        // the string; for example "x art.123 y" upper-cases to "X ART.123 Y" and matches here. The
        // checks run in order, so text holding both artist and album markers opens the artist.
        if (this.text.toUpperCase().matches(".*[A][R][T][.][0-9]*[0-9].*")) {
            String id = PlaylistFragment.extractId(this.text);
            String name = PlaylistFragment.extractName(this.text);
            Log.i("RHAPSODY", "art: " + name + "  " + id);
            ArtistItem artist = new ArtistItem();
            artist.id = id;
            artist.name = name;
            ArtistDetailFragment fragment = new ArtistDetailFragment();
            fragment.setArtist(artist);
            RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
        } else if (this.text.toUpperCase().matches(".*[A][L][B][.][0-9]*[0-9].*")) {
            String id = PlaylistFragment.extractId(this.text);
            String name = PlaylistFragment.extractName(this.text);
            Log.i("RHAPSODY", "alb: " + name + "  " + id);
            Album album = new Album();
            album.id = id;
            album.name = name;
            RhapsodyAlbumFragment fragment = new RhapsodyAlbumFragment();
            fragment.setAlbum(album);
            RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
        } else if (this.text.toUpperCase().matches(".*[T][R][A][.][0-9]*[0-9].*")) {
            // Tracks use extractTrackId rather than extractId.
            String id = PlaylistFragment.extractTrackId(this.text);
            String name = PlaylistFragment.extractName(this.text);
            Log.i("RHAPSODY", "TRA: " + name + "    " + id);
            PlaylistFragment.openTrack(this.host, id);
        } else if (this.text.toUpperCase().matches(".*[P][P][.][0-9]*[0-9].*")) {
            String name = PlaylistFragment.extractName(this.text);
            String id = PlaylistFragment.extractId(this.text);
            Log.i("RHAPSODY", "PP: " + name + "    " + id);
            Playlist playlist = new Playlist();
            playlist.id = id;
            playlist.name = name;
            RhapsodyPlaylistFragment fragment = new RhapsodyPlaylistFragment();
            fragment.setPlaylist(playlist);
            RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
        } else {
            // In the fallback, the result of extractId is used as the address and parsed as a URI.
            String url = PlaylistFragment.extractId(this.text);
            String name = PlaylistFragment.extractName(this.text);
            Log.i("RHAPSODY", "Address: " + name + "     " + url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.host.startActivity(intent);
        }
    }
}
