// Stands in for the Cling UPnP stack's DIDL music track (org.teleal.cling.support.model.item.MusicTrack).
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;

/**
 * An item of class object.item.audioItem.musicTrack, with its album and artist.
 */
public class MusicTrack extends Item {
    public static final DIDLObject.Class CLASS = new DIDLObject.Class("object.item.audioItem.musicTrack");

    private final String album;
    private final PersonWithRole artist;

    public MusicTrack(String id, String parentID, String title, String creator, String album,
            PersonWithRole artist, Res... resources) {
        super(id, parentID, title, creator, CLASS, resources);
        this.album = album;
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public PersonWithRole getArtist() {
        return artist;
    }
}
