/*
 * Callback that receives the position of a playlist row whose delete view was tapped.
 */
package com.galsaza.qobuz.adapter;

public interface OnDeleteClickListener
{
	void onDeleteClick(int position);
}
