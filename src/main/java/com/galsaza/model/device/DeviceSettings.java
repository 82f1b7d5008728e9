package com.galsaza.model.device;

import java.io.Serializable;

public final class DeviceSettings implements Serializable
{
  public boolean enabled = false;
  public int index;
  public String label = "";
  public int mode;
  /** The pages of the folder list loaded so far. */
  public int pageIndex = 0;

  public DeviceSettings()
  {
    this.enabled = true;
    this.mode = 0;
    this.index = 1;
  }
}
