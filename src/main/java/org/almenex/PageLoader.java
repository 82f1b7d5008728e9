/*
 * Extends MediaQuery with alias fields that mirror its kind, its page and its filter value, so
 * code reading any of those names sees the same value. The aliases are only synced in the
 * constructors; a later write to one field leaves the others as they were, and the second
 * constructor keeps the default page size of 50.
 */
package org.almenex;

/**
 * The paging state of one list of the phone's music (songs, artists or albums), used as its
 * MediaQuery. The screens read its kind as type (also category, contentType, sortType) and count
 * their pages in pageIndex (or page, pageNumber); filter is the filter value.
 */
public class PageLoader extends MediaQuery {
    public int type;
    public int category;
    public int contentType;
    public int sortType;
    public int pageIndex = 1;
    public int pageNumber = 1;
    public String filter = "";

    /** An unfiltered list of the given kind, pageSize entries a page. */
    public PageLoader(int pageSize, int groupType) {
        this.pageSize = pageSize;
        setType(groupType);
    }

    /** The entries of the given kind that match value (an artist or album name). */
    public PageLoader(int groupType, String value) {
        setType(groupType);
        this.filtered = true;
        this.filterValue = value;
        this.filter = value;
        // Filtered lists skip the counts.
        this.withCount = false;
    }

    /**
     * Copies the kind into groupType and all four alias fields at once.
     */
    private void setType(int groupType) {
        this.groupType = groupType;
        this.type = groupType;
        this.category = groupType;
        this.contentType = groupType;
        this.sortType = groupType;
    }
}
