// Stands in for the Cling UPnP stack's DIDL item (org.teleal.cling.support.model.item.Item).
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;

/**
 * A playable entry of a content directory: title, creator and the resources it plays from
 * (d()).
 */
public class Item extends DIDLObject {

    public Item(String id, String parentID, String title, String creator, DIDLObject.Class clazz,
            Res... resources) {
        super(id, parentID, title, creator, clazz);
        for (Res res : resources) {
            this.resources.add(res);
        }
    }
}
