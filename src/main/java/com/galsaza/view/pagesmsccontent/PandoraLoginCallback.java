/*
 * Adds nothing to UnbuiltAreaCallback, so both answers end the wait with a toast: the coming-soon
 * text on success, the connection-failed text on failure.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.service.PandoraCallback;

/**
 * The Pandora account of the active speaker, asked for by the menu. The app has no Pandora pages,
 * so the answer only ends the wait.
 */
final class PandoraLoginCallback extends UnbuiltAreaCallback implements PandoraCallback
{
    PandoraLoginCallback(MenuFragment fragment)
    {
        super(fragment);
    }
}
