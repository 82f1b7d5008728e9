/*
 * The value kept by MediaItemAdapter.setSearchType; an adapter starts with TUNE_IN.
 */
package com.galsaza.action.tunein.content;

/**
 * Which TuneIn list an adapter serves: the home list or search results.
 */
public enum SearchType
{
  HOME, TUNE_IN
}
