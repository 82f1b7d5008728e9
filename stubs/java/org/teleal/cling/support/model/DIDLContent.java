// Stands in for the Cling UPnP stack's DIDL content (org.teleal.cling.support.model.DIDLContent).
package org.teleal.cling.support.model;

import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * What a browse returned: the containers and items of a DIDL-Lite document, in document order.
 */
public final class DIDLContent {
    private final List<Container> containers = new ArrayList<Container>();
    private final List<Item> items = new ArrayList<Item>();

    public void addContainer(Container container) {
        containers.add(container);
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public List<Container> getContainers() {
        return containers;
    }

    public List<Item> getItems() {
        return items;
    }
}
