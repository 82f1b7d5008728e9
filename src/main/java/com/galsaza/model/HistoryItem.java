/*
 * Serializable search record; searchDate is zero until set, and the text fields start empty.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * One stored search: the words, when they were searched, and the search's kind (which catalogue).
 */
public class HistoryItem implements Serializable {
    public String searchKey = "";
    public long searchDate = 0;
    public String searchType = "";
}
