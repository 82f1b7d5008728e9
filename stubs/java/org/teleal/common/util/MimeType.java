// Stands in for the Teleal common library's MIME type (org.teleal.common.util.MimeType).
package org.teleal.common.util;

/**
 * A MIME type, type and subtype, written out as "type/subtype".
 */
public final class MimeType {
    private final String type;
    private final String subtype;

    public MimeType(String type, String subtype) {
        this.type = type == null ? "" : type;
        this.subtype = subtype == null ? "" : subtype;
    }

    /** Reads "type/subtype"; text without '/' is taken as the type alone. */
    public static MimeType valueOf(String text) {
        int slash = text.indexOf('/');
        return slash < 0 ? new MimeType(text.trim(), "") : new MimeType(text.substring(0, slash).trim(),
                text.substring(slash + 1).trim());
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    @Override
    public String toString() {
        return subtype.length() == 0 ? type : type + "/" + subtype;
    }
}
