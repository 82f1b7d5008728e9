/*
 * A package-local subclass of BackStackListener that accepts any support Fragment and adds no
 * behaviour of its own.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.support.v4.app.Fragment;

import com.galsaza.xmly.BackStackListener;

/**
 * The back button of this package's pages.
 */
final class BackClickListener extends BackStackListener
{
	BackClickListener(Fragment fragment)
	{
		super(fragment);
	}
}
