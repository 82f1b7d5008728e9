/*
 * Builds a queue node from the fragment's pending PlayRequest and writes its name, source and
 * cover into the chosen preset entry. It then hands the node, the tracks and the whole preset list
 * to playQueue.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.OnPresetChangeListener;
import com.galsaza.model.PlayRequest;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

/**
 * The preset picked in the presets popup of a content page (also when a request is added from a
 * list page or edited from a station page): the pending request becomes the queue of that preset
 * key, replacing the queue the key held, and plays; the key then names that queue and its source.
 */
final class PopupActionListener implements OnPresetChangeListener
{
    final BaseContentFragment fragment;

    PopupActionListener(BaseContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPresetChanged(int index, List<b> presets)
    {
        // A missing request, a missing list, or an index outside 0 to size-1 leaves every preset
        // untouched.
        if (fragment.pendingItem == null || presets == null || index < 0 || index >= presets.size())
        {
            return;
        }
        // The queue name is updated first, because the node is built from request.queueName.
        BaseContentFragment.updateQueueName(fragment);
        PlayRequest request = fragment.pendingItem;
        org.teleal.cling.support.c.a.d.b node = new org.teleal.cling.support.c.a.d.b(request.queueName, request.sourceName, request.url);
        b key = presets.get(index);
        // node.a receives the preset's old key.a before the next line overwrites key.a with the
        // node's name, so these two lines must stay in this order.
        node.a(key.a);
        key.a = node.name;
        key.e = node.source;
        key.c = request.coverUrl;
        key.f = false;
        fragment.playQueue(node, request.tracks, presets, null);
    }
}
