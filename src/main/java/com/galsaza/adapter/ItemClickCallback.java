/*
 * Receives the index of a tapped ContentAdapter row, its position when last bound.
 */
package com.galsaza.adapter;

/**
 * Gets a tap on a row of a ContentAdapter, by position.
 */
public interface ItemClickCallback {
	void onItemClick(int index);
}
