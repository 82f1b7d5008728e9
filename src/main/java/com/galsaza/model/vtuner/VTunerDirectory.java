/*
 * The constructor sets the inherited type to "Dir", so code can tell every directory from a
 * station by that string.
 */
package com.galsaza.model.vtuner;

/**
 * A directory of the vTuner server: its title (or, without one, its display name) and the address
 * that lists its entries.
 */
public class VTunerDirectory extends VTunerItem
{
    public String title = "";
    public String displayName = "";
    public String url = "";

    public VTunerDirectory()
    {
        type = "Dir";
    }
}
