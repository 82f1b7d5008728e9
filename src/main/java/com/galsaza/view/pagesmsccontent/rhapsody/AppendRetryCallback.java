/*
 * Continues the flow after QueueLoadCallback finds the track already queued and asks to play that
 * position: on error it posts the failure message through the owner's handler, and on success it
 * appends the same track again.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.service.callback.ServiceCallback;
import com.galsaza.service.PlaybackService;
import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.Map;

final class AppendRetryCallback implements ServiceCallback {

  final QueueLoadCallback parent;

  AppendRetryCallback(QueueLoadCallback queueloadcallback) {
    parent = queueloadcallback;
  }

  @Override
  public final void onError(Throwable throwable) {
    parent.owner.handler.post(new AppendRetryFailedRunnable(this));
  }

  @Override
  public final void onSuccess(Map map) {
    // The request gets the same fixed field values that QueueLoadCallback uses for its own append.
    a_2 request = new a_2();
    request.b = "CurrentQueue";
    request.c = "Rhapsody";
    request.d = "";
    request.j = false;
    request.f = "2";
    PlaybackService.appendToQueue(request, parent.queueItem, new AppendRetryResultCallback(
        this));
  }
}
