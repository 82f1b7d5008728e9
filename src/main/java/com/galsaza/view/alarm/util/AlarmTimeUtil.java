package com.galsaza.view.alarm.util;

/**
 * The alarm editor's time helper. The editor makes one while it works out the alarm's time, and
 * does the working out itself; it asks nothing of this class.
 */
public final class AlarmTimeUtil {
}
