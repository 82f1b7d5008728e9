/*
 * Shows a Qobuz album's title and description. setAlbum and setAlbumInfo must be called before the
 * view is built, since the texts are set only then; either one missing leaves its text empty.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.model.qobuz.content.QobuzAlbumInfo;

/**
 * The description of a Qobuz album, under its title.
 */
public final class QobuzDescriptionFragment extends QobuzFragment
{
    QobuzAlbumInfo albumInfo;
    QobuzAlbum album;

    public void setAlbumInfo(QobuzAlbumInfo albumInfo)
    {
        this.albumInfo = albumInfo;
    }

    public void setAlbum(QobuzAlbum album)
    {
        this.album = album;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // Built once; a setter called after this does not change what is shown.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_qobuz_description, null);
            rootView.findViewById(R.id.vimgback).setOnClickListener(new BackStackPopListener(this));
            ((TextView) rootView.findViewById(R.id.vtitle)).setText(album == null ? "" : album.title);
            ((TextView) rootView.findViewById(R.id.vdesc)).setText(albumInfo == null ? "" : albumInfo.description);
        }
        return rootView;
    }
}
