/*
 * Handles the speaker's reply to the account query made for the iHeartRadio favourite icon. It
 * keeps the status and toggle flag of the step that asked, so that step can be retried once the
 * account is known.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;
import com.galsaza.model.iheart.IHeartInfo;
import com.galsaza.service.DlnaServiceCallback;

/**
 * Answer of the speaker to "which iHeartRadio account do you use": a signed-in account is kept
 * for the speaker and the favourite step that needed it runs again; without an account the
 * favourite icon can't be used.
 */
final class IheartUserInfoCallback implements DlnaServiceCallback {
    final PlayControlFragment fragment;
    final PlayerStatus status;
    final boolean toggle;

    IheartUserInfoCallback(PlayControlFragment fragment, PlayerStatus status, boolean toggle) {
        this.fragment = fragment;
        this.status = status;
        this.toggle = toggle;
    }

    @Override
    public final void onSuccess(org.teleal.cling.support.c.a.a.d.b account) {
        // An account counts only when field p is "1" and field a is non-empty; a null reply or any
        // other values take the failure path.
        if (account == null || !"1".equals(account.p) || account.a == null || account.a.length() == 0) {
            onFailure();
            return;
        }
        IHeartInfo info = new IHeartInfo();
        info.userName = account.a;
        // The account the speaker signs in with is the listener's profile that the favourites belong to.
        info.userId = account.a;
        info.password = account.m;
        // Saved for the speaker of this status before the retry is posted, so the retried step
        // finds the account already stored.
        PlayControlFragment.saveIheartInfo(status, info);
        // Posted to the handler instead of called directly, so updateIheartFavorite runs on the
        // handler's thread whatever thread this reply arrives on.
        fragment.handler.post(new IheartFavoriteTask(fragment, toggle));
    }

    @Override
    public final void onFailure() {
        // Both flags are false; invalid accounts from onSuccess end here as well.
        PlayControlFragment.postFavoriteButtonUpdate(fragment, false, false);
    }
}
