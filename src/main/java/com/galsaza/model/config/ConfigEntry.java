/*
 * ConfigManager.post writes action, replacing whatever the caller had set in it.
 */
package com.galsaza.model.config;

/**
 * A change that ConfigManager tells its observers of: the speaker it concerns (its uuid, empty for
 * the whole list) and what happened.
 */
public class ConfigEntry {
    public String uuid = "";
    public String action = "";
}
