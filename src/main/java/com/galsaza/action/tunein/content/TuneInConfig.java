/*
 * Holds the TuneIn directory addresses and rewrites any of them to the host named by the system
 * property tunein.host, always over http, leaving the path and query as they are.
 */
package com.galsaza.action.tunein.content;

/**
 * TuneIn's directory addresses: the root list, the search (the words and partnerId follow), and
 * the setting tunein.host ("127.0.0.1:PORT", the directory stand-in of a test) that takes every
 * request in place of TuneIn's own host when it is set.
 */
public final class TuneInConfig
{
  public static final String HOST_PROPERTY = "tunein.host";
  public static final String ROOT_URL = "http://opml.radiotime.com/Browse.ashx?render=json";
  public static final String searchUrl = "http://opml.radiotime.com/Search.ashx?render=json&query=";
  public static final String partnerId = "";

  private TuneInConfig()
  {
  }

  /** The address with its host replaced by the tunein.host setting when that is set. */
  public static String route(String url)
  {
    String host = System.getProperty(HOST_PROPERTY, "");
    int start = url.indexOf("://");
    // With no setting, or an address without a scheme, the address comes back unchanged.
    if (host.length() == 0 || start < 0)
      return url;
    int path = url.indexOf('/', start + 3);
    return "http://" + host + (path < 0 ? "/" : url.substring(path));
  }
}
