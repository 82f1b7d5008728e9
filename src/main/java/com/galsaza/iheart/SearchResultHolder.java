/*
 * Keeps the nested ExpendListView of the single result row and the adapter that built it.
 */
package com.galsaza.iheart;

import com.galsaza.view.ExpendListView;

final class SearchResultHolder
{
    final SearchResultAdapter adapter;
    ExpendListView listView;

    SearchResultHolder(SearchResultAdapter adapter)
    {
        this.adapter = adapter;
    }
}
