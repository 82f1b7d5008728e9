/*
 * Turns the HTTP outcome of one request into a callback. A body goes through QobuzParser.parse
 * with the kind fixed at construction, and then either the items or a failure reach the
 * ActionCallback. Parse errors are routed through onError, so a bad body ends the same way as an
 * error.
 */
package com.galsaza.action.qobuz;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.event.DataChangeEvent;
import com.galsaza.model.qobuz.event.DataChangeInfo;
import com.galsaza.model.qobuz.event.DataChangeType;

import org.apache.http.Header;
import org.json.JSONException;

import java.util.List;

/**
 * The answer of one Qobuz request: its JSON body made into items by QobuzParser and handed to the
 * request's callback; an error status or a body that is no answer of its kind fails it. A request
 * that Qobuz refuses for want of a signed-in user (401) ends the session, and the Qobuz pages hear
 * that the account signed out.
 */
final class QobuzResponse extends HttpCallback
{
    final int kind;
    final ActionCallback callback;

    QobuzResponse(int kind, ActionCallback callback)
    {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResponse(String content)
    {
        List<MediaItem> items;
        try
        {
            // Runtime errors are caught too, so a missing field or a wrong cast while parsing
            // reaches callback.onFailure instead of escaping onResponse.
            items = QobuzParser.parse(kind, content);
        } catch (JSONException | RuntimeException e)
        {
            onError(e);
            return;
        }
        // A null callback is allowed; the request then only has effects such as the sign-in that a
        // LOGIN answer stores.
        if (callback != null)
        {
            callback.onSuccess(items);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // A 401 on the login itself leaves the session alone. On any other request, the session is
        // cleared and the pages are told before the base class handles the failure.
        if (statusCode == 401 && kind != QobuzParser.LOGIN)
        {
            QobuzSession.signOut();
            MenuManager.getInstance().notifyDataChange(new DataChangeEvent(DataChangeType.ACCOUNT_CHANGED,
                    new DataChangeInfo(false)));
        }
        super.onFailure(statusCode, headers, responseBody, error);
    }

    @Override
    public void onError(Throwable error)
    {
        if (callback != null)
        {
            callback.onFailure();
        }
    }
}
