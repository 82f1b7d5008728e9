/*
 * Forwards a row tap to AnchorDetailAdapter's listener with the bound position and the adapter's
 * current item list, and does nothing while no listener is set.
 */
package com.galsaza.xmly.adapter;

import android.view.View;

final class AnchorClickListener implements View.OnClickListener {
	final AnchorDetailAdapter adapter;
	final int position;
	
	AnchorClickListener(final AnchorDetailAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		if(this.adapter.listener != null)
			this.adapter.listener.onItemClick(this.position, this.adapter.getItems());

	}

}
