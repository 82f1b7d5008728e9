/*
 * Posted to the main thread, it asks the running floating-window service, if one exists, to apply
 * its current visibility.
 */
package com.galsaza.view.pagesmsccontent.floatingwindow;

/**
 * Shows or hides the floating window on the main thread, as FloatingWindowService.visible says.
 */
final class VisibilityRunnable implements Runnable
{
    @Override
    public final void run()
    {
        if (FloatingWindowService.instance != null)
        {
            FloatingWindowService.instance.applyVisibility();
        }
    }
}
