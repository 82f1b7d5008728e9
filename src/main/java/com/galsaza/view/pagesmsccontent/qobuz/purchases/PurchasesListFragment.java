/*
 * Gives every purchases tab the same loading. load asks QobuzActions.getPurchases for the tab's
 * type and passes the tab itself along with it. reload just repeats that request.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzListFragment;

/**
 * A tab of the Qobuz purchases page: what the user bought of one type ("albums", "tracks").
 */
public abstract class PurchasesListFragment extends QobuzListFragment
{
    /** The type of purchases the tab lists. */
    abstract String type();

    @Override
    protected void load()
    {
        QobuzActions.getPurchases(type(), this);
    }

    void reload()
    {
        load();
    }
}
