/*
 * Fills the Douban menu after a successful fetch, running on the fragment's handler where
 * DoubanFetchHandler posts it. Field p of the fragment's entry decides the outcome. For "1" it
 * shows the user name and avatar, groups the fetched items into the adapter and saves the account.
 * For any other value it only sets the current-user label.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.douban.DoubanAccountStore;

import java.util.ArrayList;
import java.util.List;

final class UpdateUserRunnable
  implements Runnable
{
	final org.teleal.cling.support.c.a.a.d.e entry;
	final DoubanFetchHandler callback;

	public final void run()
	{
		org.teleal.cling.support.c.a.a.d.b account = callback.fragment.entry;
		boolean flag = account.p != null && account.p.trim().equals("1");

		if (flag)
		{
			callback.fragment.userNameView.setText(account.b);
			String avatarUrl = account.y;
			callback.fragment.imageLoader.displayImage(avatarUrl, callback.fragment.userIcon, R.drawable.icon_empty_user, null);
			List list = new ArrayList<>();

			// group the Douban items into lists that share the same s value
			if (entry != null) {
				// Example: Douban items whose s values are x, y, x give two groups, [x, x] and
				// [y], in first-seen order; items with any other c are dropped.
				for (int i = 0; i < entry.c.size(); i++) {
					if (!entry.c.get(i).c.equals("Douban"))
						continue;
					int k;
					org.teleal.cling.support.c.a.a.d.b item = (org.teleal.cling.support.c.a.a.d.b) entry.c.get(i);
					// Linear scan over the existing groups; k ends equal to list.size() only when
					// no group's first item has a matching s, and the check below uses that to
					// start a new group.
					for (k = 0; k < list.size(); k++) {
						// Skips empty groups; groups made below always start with one item, so
						// this only guards the c.get(0) call.
						if (((org.teleal.cling.support.c.a.a.d.e) list.get(k)).c.size() <= 0)
							continue;
						org.teleal.cling.support.c.a.a.d.b first = (org.teleal.cling.support.c.a.a.d.b) ((org.teleal.cling.support.c.a.a.d.e) list.get(k)).c.get(0);
						if (item.s.equals(first.s)) {
							((org.teleal.cling.support.c.a.a.d.e) list.get(k)).c.add(item);
							break;
						}
					}

					if (k >= list.size()) {
						org.teleal.cling.support.c.a.a.d.e group = new org.teleal.cling.support.c.a.a.d.e();
						group.c.add(item);
						list.add(group);
					}
				}
			}
			callback.fragment.listAdapter.setData(list);
			callback.fragment.listView.setAdapter(callback.fragment.listAdapter);
			callback.fragment.listAdapter.notifyDataSetChanged();
			// Saves fields a and m again, into the same store the login form reads from.
			DoubanAccountStore.saveAccount(account.a, account.m);
		}
		else {
			TextView textview = callback.fragment.userNameView;
			String label = callback.fragment.getString(R.string.douban_login_curr_user);
			textview.setText(label);
		}
	}

	UpdateUserRunnable(DoubanFetchHandler fetchHandler, org.teleal.cling.support.c.a.a.d.e e)
	{
		callback = fetchHandler;
		entry = e;
	}
}
