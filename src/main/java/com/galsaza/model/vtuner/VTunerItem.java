/*
 * Abstract base. type starts empty here, and each subclass constructor shown sets it.
 */
package com.galsaza.model.vtuner;

/**
 * An entry of the vTuner directory, by its ItemType: "Dir" (a directory to open) or "Station" (a
 * station to play).
 */
public abstract class VTunerItem
{
    public String type = "";
}
