/*
 * Callback invoked, with no arguments, by the logout link of a CategoryAdapter row.
 */
package com.galsaza.b.tidal;

public abstract interface OnLogoutClickListener
{
  public abstract void onLogout();
}
