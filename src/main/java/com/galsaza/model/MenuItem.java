/*
 * Plain row holder; rows start enabled and visible, and id and type are separate fields, both zero
 * until set.
 */
package com.galsaza.model;

/**
 * A row of a track's options menu: its id (or type, as some pages name it), title and icon, and
 * whether it is shown and can be picked.
 */
public class MenuItem {
    public int id;
    public int type;
    public String title = "";
    public int iconRes;
    public boolean enabled = true;
    public boolean visible = true;
}
