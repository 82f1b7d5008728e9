/*
 * Receives the group position, the cell position within that group and the current group list when
 * a classify cell is selected.
 */
package com.galsaza.adapter;

import com.galsaza.model.ttpod.classify.ClassifyGroup;

import java.util.List;

/**
 * 入口项点击
 */
public interface EntranceCallback
{
    public void onGroupItemClick(int groupPosition, int itemPosition, List<ClassifyGroup> classifyGroups);
}
