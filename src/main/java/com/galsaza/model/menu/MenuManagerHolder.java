/*
 * Holds the single MenuManager, created when this class is first loaded.
 */
package com.galsaza.model.menu;

final class MenuManagerHolder
{
  public static MenuManager instance = new MenuManager((byte) 0);
}
