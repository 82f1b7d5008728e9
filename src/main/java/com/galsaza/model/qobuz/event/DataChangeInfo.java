/*
 * One public flag, set by the constructor and open to later change.
 */
package com.galsaza.model.qobuz.event;

/**
 * The details of a Qobuz data change: whether the user is still signed in.
 */
public class DataChangeInfo
{
    public boolean loggedIn;

    public DataChangeInfo(boolean loggedIn)
    {
        this.loggedIn = loggedIn;
    }
}
