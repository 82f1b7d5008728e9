package com.galsaza.qobuz.adapter;

import com.galsaza.adapter.BaseImageAdapter;

/**
 * Base of the Qobuz card lists (albums, releases, genres, search results): the app's image
 * adapter base, with its image loader, display options and loading listener.
 */
public abstract class BaseCardAdapter extends BaseImageAdapter
{
}
