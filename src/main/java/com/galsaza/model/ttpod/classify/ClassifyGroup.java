/*
 * Holds only a list of channels, which starts empty; reading a header from its first channel needs
 * the list to be non-empty.
 */
package com.galsaza.model.ttpod.classify;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of TTPod's genre channels, shown as one row of the genre tab with its channels as a grid;
 * the row's header is its first channel's group title.
 */
public class ClassifyGroup {
    public List<ClassifyItem> items = new ArrayList<ClassifyItem>();
}
