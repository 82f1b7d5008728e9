/*
 * Forwards a station row's more-button tap, with the fixed position and the adapter's current
 * tracks, to the registered listener, if any.
 */
package com.galsaza.adapter;

import android.view.View;

final class MyStationClickListener implements View.OnClickListener {
	final int position;
	final MyStationAdapter adapter;
	
	MyStationClickListener(MyStationAdapter adapter, int position) {
		this.adapter =adapter;
		this.position = position;
	}
	
	public void onClick(View v) {
		if(adapter.listener != null) {
			adapter.listener.onItemClick(position, adapter.tracks);
		}
	}

}
