// Stands in for the Cling UPnP stack's DIDL object (org.teleal.cling.support.model.DIDLObject).
package org.teleal.cling.support.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a content directory (a DIDL-Lite container or item): id, parent id, title, creator,
 * UPnP class, write status and resources.
 */
public abstract class DIDLObject {

    /**
     * A UPnP class, "object.container" or "object.item.audioItem.musicTrack".
     */
    public static final class Class {
        private final String value;

        public Class(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    protected String id;
    protected String parentID;
    protected String title;
    protected String creator;
    protected Class clazz;
    protected WriteStatus writeStatus = WriteStatus.UNKNOWN;
    protected final List<Res> resources = new ArrayList<Res>();
    /** The cover's address (upnp:albumArtURI), empty when it has none. */
    protected String albumArtURI = "";

    protected DIDLObject(String id, String parentID, String title, String creator, Class clazz) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
    }

    /** Sets the id. */
    public void a(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    /** The title. */
    public String b() {
        return title;
    }

    /** Sets the title. */
    public void c(String title) {
        this.title = title;
    }

    /** The creator (dc:creator). */
    public String c() {
        return creator;
    }

    /** The resources. */
    public List<Res> d() {
        return resources;
    }

    public Class getClazz() {
        return clazz;
    }

    public WriteStatus getWriteStatus() {
        return writeStatus;
    }

    public void setWriteStatus(WriteStatus writeStatus) {
        this.writeStatus = writeStatus;
    }

    public String getAlbumArtURI() {
        return albumArtURI;
    }

    public void setAlbumArtURI(String albumArtURI) {
        this.albumArtURI = albumArtURI;
    }
}
