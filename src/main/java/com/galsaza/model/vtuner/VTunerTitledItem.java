/*
 * Shares the "Dir" type with VTunerDirectory but keeps only a title, which its constructor sets.
 */
package com.galsaza.model.vtuner;

/**
 * A directory that the app itself offers by title beside the server's own: the speaker's vTuner
 * favourites.
 */
public class VTunerTitledItem extends VTunerItem
{
    public String title = "";

    public VTunerTitledItem(String title)
    {
        type = "Dir";
        this.title = title;
    }
}
