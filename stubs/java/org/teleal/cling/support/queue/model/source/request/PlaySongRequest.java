// Stands in for the play request of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support.queue.model.source.request.PlaySongRequest), under its plain field
// names.
package org.teleal.cling.support.queue.model.source.request;

import org.teleal.cling.support.c.a.a.d.a_2;

/**
 * The play request a_2 as some callers fill it: title, service name and URL (which the queue
 * builder l.b reads for a request of this class, in place of b, c and d), and whether the queue
 * starts playing once it is made.
 */
public class PlaySongRequest extends a_2 {
    public String title = "";
    public String serviceName = "";
    public String url = "";
    public boolean autoPlay;
}
