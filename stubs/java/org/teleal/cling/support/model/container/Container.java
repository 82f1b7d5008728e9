// Stands in for the Cling UPnP stack's DIDL container (org.teleal.cling.support.model.container.Container).
package org.teleal.cling.support.model.container;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.item.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of a content directory: its child count, whether it is searchable, and the items and
 * containers put into it.
 */
public class Container extends DIDLObject {
    private Integer childCount;
    private boolean searchable;
    private final List<Item> items = new ArrayList<Item>();
    private final List<Container> containers = new ArrayList<Container>();

    /** An empty container of class object.container; id and title are set afterwards. */
    public Container() {
        // Cling's no-argument constructor leaves id, title and class unset; this stub fills in
        // empty strings and the class object.container.
        super("", "", "", "", new DIDLObject.Class("object.container"));
    }

    public Container(String id, String parentID, String title, String creator, DIDLObject.Class clazz,
            Integer childCount) {
        super(id, parentID, title, creator, clazz);
        this.childCount = childCount;
    }

    /** Sets whether the container may be searched. */
    public void a(boolean searchable) {
        this.searchable = searchable;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public void addContainer(Container container) {
        containers.add(container);
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Container> getContainers() {
        return containers;
    }
}
