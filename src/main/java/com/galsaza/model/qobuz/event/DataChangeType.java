/*
 * Has one kind only, so every event carries ACCOUNT_CHANGED.
 */
package com.galsaza.model.qobuz.event;

/**
 * What changed in a Qobuz data change event.
 */
public enum DataChangeType
{
    ACCOUNT_CHANGED
}
