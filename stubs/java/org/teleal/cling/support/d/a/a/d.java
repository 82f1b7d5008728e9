// Stands in for the alarm trigger of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name d.a.a.d).
package org.teleal.cling.support.d.a.a;

/**
 * When an alarm goes off: once, or every day (on the days it names).
 */
public enum d {
    Once, EveryDay
}
