/*
 * Asks a media server's content directory for one folder's direct children with a UPnP Browse
 * action. It parses the DIDL answer into DetailItems, with folders before songs, and posts them to
 * the page's handler as a BrowseResultRunnable. Success and failure each post exactly one result,
 * so the page gets one answer per browse.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.model.DetailItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.contentdirectory.DIDLParser;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

/**
 * Browse of one folder of a media server's content directory: its folders, then its songs, go to
 * the page's list on the UI thread; a failed browse leaves the list empty.
 */
final class BrowseCallback extends ActionCallback {
	final ContentDirectoryFragment fragment;

	BrowseCallback(ContentDirectoryFragment fragment, Service service, Container folder) {
		super(service, "Browse");
		this.fragment = fragment;
		setInput("ObjectID", folder.getId());
		setInput("BrowseFlag", "BrowseDirectChildren");
		setInput("Filter", "*");
		setInput("StartingIndex", 0);
		// A requested count of 0 asks for all children in one answer, starting at index 0, and the
		// empty sort criteria leave the server's own order.
		setInput("RequestedCount", 0);
		setInput("SortCriteria", "");
	}

	@Override
	public final void success(Map<String, String> output) {
		List<DetailItem> items = new ArrayList<DetailItem>();
		try {
			DIDLContent content = DIDLParser.parse(output.get("Result"));
			for (Container container : content.getContainers()) {
				items.add(new DetailItem(container));
			}
			for (Item item : content.getItems()) {
				items.add(new DetailItem(item));
			}
		} catch (IOException e) {
			// A parse failure drops any items already read, so the page shows an empty folder
			// rather than a partial one.
			items.clear();
		}
		// The callback runs off the UI thread, so the list reaches the views through the page's
		// handler.
		fragment.handler.post(new BrowseResultRunnable(this, items));
	}

	@Override
	public final void failure(String message) {
		fragment.handler.post(new BrowseResultRunnable(this, new ArrayList<DetailItem>()));
	}
}
