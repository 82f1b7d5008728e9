package com.galsaza.qobuz.adapter;

import com.galsaza.adapter.BaseImageAdapter;

/**
 * Base of the Qobuz playlist and search lists, which load their covers themselves; the app's
 * image adapter base.
 */
public abstract class AnalyticsAdapterBase extends BaseImageAdapter
{
}
