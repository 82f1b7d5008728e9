package com.galsaza.model.device;

import com.galsaza.model.MusicTrack2;

public final class DeviceInfo extends MusicTrack2
{
  public int count = 0;
  public String title = "";
  public int mode = 0;
  public String url = "";
  /** The phone's audio file this entry stands for: its media store id, path and folder. */
  public int mediaId = 0;
  public String filePath = "";
  public String folderPath = "";
  public String folderName = "";
  /** The entry's key in the folder list (the file's path) and the name it shows. */
  public String key = "";
  public String displayName = "";
}
