package com.galsaza.adapter2;

/**
 * ClassName: ItemSelectListener <br/>
 */
public interface ItemSelectListener {
    /**
     * Receives the adapter position of the row the user clicked.
     */
    void onItemSelected(int position);
}
