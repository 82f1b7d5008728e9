/*
 * Passes each change of the checked tab button, with its id, to PurchasesFragment.onTabChecked,
 * which decides which tab to show.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.widget.RadioGroup;

/**
 * The albums and tracks tabs of the Qobuz purchases page.
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    final PurchasesFragment fragment;

    TabCheckedListener(PurchasesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        PurchasesFragment.onTabChecked(fragment, checkedId);
    }
}
