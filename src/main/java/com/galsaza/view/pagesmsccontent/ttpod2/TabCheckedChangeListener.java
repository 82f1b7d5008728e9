/*
 * Posts a TabSwitchRunnable carrying the checked button's id to the page's handler. The switch
 * therefore runs later on that handler's thread, not inside the radio group's callback.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.widget.RadioGroup;

/**
 * A tab picked on the entrance page: the switch runs on the page's handler.
 */
final class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener
{
    final TabEntranceFragment fragment;

    TabCheckedChangeListener( TabEntranceFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged( RadioGroup group, int checkedId )
    {
        // Each change posts a new runnable, and a handler runs posted runnables in the order they
        // were posted.
        fragment.handler.post( new TabSwitchRunnable( this, checkedId ) );
    }
}
