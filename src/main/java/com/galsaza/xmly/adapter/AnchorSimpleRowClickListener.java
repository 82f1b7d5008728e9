/*
 * Click handler bound to one AnchorSimpleAdapter row; on tap it passes that position and the
 * adapter's list as it stands at that moment to onItemSelected.
 */
package com.galsaza.xmly.adapter;

import android.view.View;

final class AnchorSimpleRowClickListener implements View.OnClickListener {
	final AnchorSimpleAdapter adapter;
	final int position;
	
	AnchorSimpleRowClickListener(final AnchorSimpleAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		if(this.adapter.listener != null) {
			this.adapter.listener.onItemSelected(this.position, this.adapter.getItems());
		}
	}

}
