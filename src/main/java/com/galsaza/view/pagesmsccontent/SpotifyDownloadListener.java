/*
 * Both buttons dismiss the dialog first. Confirm then checks for the store app and sends a view
 * intent limited to that package.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.galsaza.view.dlg.OkDialogListener;

/**
 * The menu's "Spotify is not installed, download it?" dialog: confirming opens Spotify's page in
 * the Play Store app (when that store is on the phone); either button closes the dialog.
 */
final class SpotifyDownloadListener implements OkDialogListener
{
    final MenuFragment fragment;

    SpotifyDownloadListener(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Dialog dlg)
    {
        dlg.dismiss();
        // The package check comes first because setPackage lets the intent resolve only in that
        // app. Without the store on the phone, startActivity would throw
        // ActivityNotFoundException.
        if (fragment.getActivity() != null && MenuFragment.isAppInstalled(fragment.getActivity(), "com.android.vending"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.spotify.music"));
            intent.setPackage("com.android.vending");
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onCancel(Dialog dlg)
    {
        dlg.dismiss();
    }
}
