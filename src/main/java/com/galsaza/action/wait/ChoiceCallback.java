/*
 * Lets a caller implement onChoice instead of onResult; the default onResult forwards the boolean
 * unchanged.
 */
package com.galsaza.action.wait;

/**
 * Another name of WaitCallback, answered as onChoice.
 */
public interface ChoiceCallback extends WaitCallback {

    void onChoice(boolean choice);

    @Override
    default void onResult(boolean result) {
        onChoice(result);
    }
}
