// Stands in for the alarm switch of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name d.a.a.b).
package org.teleal.cling.support.d.a.a;

/**
 * Whether an alarm is on.
 */
public enum b {
    Enable, Disable
}
