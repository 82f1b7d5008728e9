// Stands in for the alarm operation of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name d.a.a.c).
package org.teleal.cling.support.d.a.a;

/**
 * What an alarm plays: a preset key, or a queue.
 */
public enum c {
    PlayKeyMap, PlayQueue
}
