/*
 * One notification MenuManager sends its observers: a type, plus a payload that MenuManager sets
 * directly for some types.
 */
package com.galsaza.model.menu;

import java.io.Serializable;

public final class MenuEvent
  implements Serializable
{
  Object payload;
  MenuEventType type;

  public MenuEvent(MenuEventType type)
  {
    this.type = type;
  }

  public final Object getPayload()
  {
    return this.payload;
  }

  public final MenuEventType getType()
  {
    return this.type;
  }
}
