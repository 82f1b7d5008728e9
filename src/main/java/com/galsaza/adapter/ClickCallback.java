/*
 * Declares one no-argument notification method, onTriggered, with no result.
 */
package com.galsaza.adapter;

public interface ClickCallback
{
    void onTriggered();
}
