package com.galsaza.model.device;

import com.galsaza.model.MusicTrack2;

public final class DeviceInfo extends MusicTrack2
{
  public int count = 0;
  public String subtitle = "";
  public String title = "";
  public int mode = 0;
  public String url = "";
}
