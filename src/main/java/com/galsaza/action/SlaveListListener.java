/*
 * onSlaveListLoaded gets the slaves as DeviceItem entries; onSlaveListFailed carries no reason.
 */
package com.galsaza.action;

import com.galsaza.model.DeviceItem;

import java.util.List;

/**
 * Receives a master's slave list (MultiroomApi.getSlaveList), or its failure.
 */
public interface SlaveListListener {

    void onSlaveListLoaded(List<DeviceItem> slaves);

    void onSlaveListFailed();
}
