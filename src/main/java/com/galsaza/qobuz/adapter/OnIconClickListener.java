/*
 * Callback that receives the position of a playlist row whose icon was tapped.
 */
package com.galsaza.qobuz.adapter;

public interface OnIconClickListener
{
	void onIconClick(int position);
}
