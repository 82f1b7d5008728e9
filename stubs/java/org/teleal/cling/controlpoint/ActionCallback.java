// Stands in for the Cling UPnP stack's action callback (org.teleal.cling.controlpoint.ActionCallback).
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.transport.SpeakerTransport;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One action on a device's service, with its input arguments. Handed to ControlPoint.a(callback),
 * it is sent on the control point's worker thread; the output arguments reach success(), an error
 * (no answer, a UPnP fault) reaches failure().
 */
public abstract class ActionCallback implements Runnable {
    protected final Service service;
    protected final String action;
    private final Map<String, String> input = new LinkedHashMap<String, String>();

    protected ActionCallback(Service service, String action) {
        this.service = service;
        this.action = action;
    }

    /** Sets an input argument; arguments are sent in the order they are set. */
    public final ActionCallback setInput(String name, Object value) {
        input.put(name, value == null ? "" : String.valueOf(value));
        return this;
    }

    public final Service getService() {
        return service;
    }

    public final String getAction() {
        return action;
    }

    /** Sends the action now, on the calling thread, and returns its output arguments. */
    public final Map<String, String> execute() throws IOException {
        if (service == null) {
            throw new IOException(action + ": the device has no such service");
        }
        return SpeakerTransport.invoke(service.h().getHost(), service.getControlPath(),
                service.getServiceType().toString(), action, input);
    }

    @Override
    public final void run() {
        Map<String, String> output;
        try {
            output = execute();
        } catch (IOException e) {
            failure(e.getMessage());
            return;
        }
        // Output arguments arrive as a map of strings; in Cling, success gets the
        // ActionInvocation, and failure gets the invocation, the response and a message.
        success(output);
    }

    /** The action succeeded; output holds its output arguments by name. */
    public abstract void success(Map<String, String> output);

    /** The action failed: the device didn't answer or answered with a UPnP fault. */
    public abstract void failure(String message);
}
