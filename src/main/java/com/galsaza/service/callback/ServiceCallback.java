/*
 * Each failure default forwards to the other, so an implementor overrides just one of them.
 */
package com.galsaza.service.callback;

import java.util.Map;

/**
 * Result of an action sent to a speaker's service: the action's output arguments on success, or
 * the error. Implementations answer the failure under either name, onFailure or onError.
 */
public interface ServiceCallback {

    void onSuccess(Map result);

    default void onFailure(Throwable error) {
        onError(error);
    }

    default void onError(Throwable error) {
        try {
            // Calling onFailure only when a subclass declares it is what stops the loop: with
            // neither overridden, onFailure calls onError, which finds onFailure still declared on
            // this interface and does nothing.
            if (getClass().getMethod("onFailure", Throwable.class).getDeclaringClass()
                    != ServiceCallback.class) {
                onFailure(error);
            }
        } catch (NoSuchMethodException e) {
            // onFailure is declared on this interface, so it is always found
        }
    }
}
