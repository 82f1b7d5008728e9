/*
 * Adds the group row position to a cell selection and passes both positions, with the adapter's
 * current group list, to EntranceAdapter's listener. Nothing happens when no listener is set.
 */
package com.galsaza.adapter;

/**
 * 分组项点击事件
 */
final class ClassifyGroupCallback implements ClassifyCallback
{
    final EntranceAdapter adapter;
    final int position;


    ClassifyGroupCallback(EntranceAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(int item)
    {
        if (adapter.listener != null)
        {
            adapter.listener.onGroupItemClick(position, item, adapter.classifyGroups);
        }
    }
}
