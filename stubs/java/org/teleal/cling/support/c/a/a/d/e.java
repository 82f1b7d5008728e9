// Stands in for the channel group of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.a.d.e).
package org.teleal.cling.support.c.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of records (the channels of a service, as b), in the order they came.
 */
public class e {
    /** The records of the group. */
    public final List<a_2> c = new ArrayList<a_2>();
}
