/*
 * Adds nothing to BackStackListener; it only narrows the fragment type to XmlyClassifyFragment.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import com.galsaza.xmly.BackStackListener;

/**
 * The back button of the category page.
 */
final class ClassifyBackListener extends BackStackListener
{
	ClassifyBackListener(XmlyClassifyFragment fragment)
	{
		super(fragment);
	}
}
