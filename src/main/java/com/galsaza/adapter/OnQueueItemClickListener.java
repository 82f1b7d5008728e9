/*
 * Receives the position of a tapped play-queue row from PlayQueueClickListener.
 */
package com.galsaza.adapter;

public interface OnQueueItemClickListener {
    void onItemClick(int i);
}
