/*
 * Immutable pair of a change kind and its details, both fixed at construction and only read
 * afterwards.
 */
package com.galsaza.model.qobuz.event;

/**
 * A change of the Qobuz data that the Qobuz pages observe (through MenuManager).
 */
public class DataChangeEvent
{
    private final DataChangeType type;
    private final DataChangeInfo info;

    /**
     * Neither argument is checked for null.
     */
    public DataChangeEvent(DataChangeType type, DataChangeInfo info)
    {
        this.type = type;
        this.info = info;
    }

    public DataChangeType getType()
    {
        return type;
    }

    public DataChangeInfo getInfo()
    {
        return info;
    }
}
