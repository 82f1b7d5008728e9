/*
 * Adds nothing to BackStackListener but narrows the accepted fragment to AlbumTracksFragment.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.xmly.BackStackListener;

/**
 * The back button of the album's tracks page.
 */
final class PlayerCloseClickListener extends BackStackListener
{
	PlayerCloseClickListener(AlbumTracksFragment fragment)
	{
		super(fragment);
	}
}
