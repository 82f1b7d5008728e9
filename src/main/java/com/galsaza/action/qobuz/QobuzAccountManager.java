package com.galsaza.action.qobuz;

/**
 * The signed-in Qobuz user under the name the search pages use; the same session as QobuzSession.
 */
public final class QobuzAccountManager extends QobuzSession
{
}
