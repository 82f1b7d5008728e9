package com.galsaza.action;

import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * 存储设备的别名的Data Access Object（DAO）
 */
public final class DeviceAliasDao {
	/**
	 * Taken from the application object when this DAO is created, so the database must already be
	 * open.
	 */
	SQLiteDatabase db = WAApplication.instance.database;

	/**
	 * Rows matching the old name get the item's current ssid and name; no rows match if the name
	 * is unknown.
	 */
	/**
	 * Keeps the device's current name as the alias of its ssid, replacing the one kept before.
	 */
	public final void update(String uuid, DeviceItem deviceItem) {
		db.execSQL("delete from tb_alias_device where devssid=?", new Object[] {deviceItem.ssid});
		db.execSQL("insert into tb_alias_device(devssid, devname) values(?, ?)",
				new Object[] {deviceItem.ssid, deviceItem.name});
	}

	public final void updateAlias(String deviceName, DeviceItem deviceItem) {
		String devAlias = deviceItem.ssid;
		db.execSQL("update tb_alias_device set devssid=?,devname=? where devname=?",
				new Object[] {devAlias, deviceItem.name, deviceName});
	}
}
