/*
 * Callback that receives the position of a playlist row whose body was tapped.
 */
package com.galsaza.qobuz.adapter;

public interface OnMoreClickListener
{
	void onMoreClick(int position);
}
