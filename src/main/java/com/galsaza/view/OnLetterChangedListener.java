/*
 * Implementers write only onLetterChanged; the default onTouchingLetterChanged forwards to it
 * unless they override it.
 */
package com.galsaza.view;

/**
 * OnTouchingLetterChangedListener under the name and method that the music lists use.
 */
public interface OnLetterChangedListener extends OnTouchingLetterChangedListener
{
    void onLetterChanged(String letter);

    @Override
    default void onTouchingLetterChanged(String letter)
    {
        onLetterChanged(letter);
    }
}
