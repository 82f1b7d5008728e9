package com.galsaza.view;

/**
 * OnTouchingLetterChangedListener under the name some lists use.
 */
public interface SideBarListener extends OnTouchingLetterChangedListener
{
}
