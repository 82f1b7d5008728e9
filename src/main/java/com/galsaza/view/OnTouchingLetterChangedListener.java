/*
 * SideBar calls it only when the letter under the finger changes.
 */
package com.galsaza.view;

/**
 * Told by a SideBar which index letter the finger is on.
 */
public interface OnTouchingLetterChangedListener
{
    void onTouchingLetterChanged(String letter);
}
