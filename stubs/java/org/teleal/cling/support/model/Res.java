// Stands in for the Cling UPnP stack's DIDL resource (org.teleal.cling.support.model.Res).
package org.teleal.cling.support.model;

import org.teleal.common.util.MimeType;

/**
 * A resource of a DIDL object: where it plays from (its URI), its MIME type, size and duration.
 */
public final class Res {
    private final MimeType mimeType;
    private final Long size;
    private final String value;
    private String duration;

    public Res(MimeType mimeType, Long size, String value) {
        this.mimeType = mimeType;
        this.size = size;
        this.value = value;
    }

    /** The URI. */
    public String a() {
        return value;
    }

    /** Sets the duration, "H:MM:SS". */
    public void a(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public MimeType getMimeType() {
        return mimeType;
    }

    public Long getSize() {
        return size;
    }

    /** The protocolInfo attribute: "http-get:*:type/subtype:*". */
    public String getProtocolInfo() {
        return "http-get:*:" + (mimeType == null ? "*" : mimeType.toString()) + ":*";
    }
}
