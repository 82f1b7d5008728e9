/*
 * Single no-argument callback for signalling that an action took place.
 */
package com.galsaza.view;

public interface ActionCallback
{
  public abstract void onAction();
}
