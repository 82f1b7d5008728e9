/*
 * The constructor sets type to "Station"; id stays 0 until a value is stored.
 */
package com.galsaza.model.vtuner;

/**
 * A station of the vTuner directory: its id (the one its favourites use), name and stream address.
 */
public class VTunerStation extends VTunerItem
{
    public long id = 0L;
    public String title = "";
    public String url = "";

    public VTunerStation()
    {
        type = "Station";
    }
}
