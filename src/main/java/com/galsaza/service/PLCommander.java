/*
 * Two play-bar setters that take the new value as an int.
 */
package com.galsaza.service;

/**
 * The play-bar commands that a speaker takes: volume and play mode (repeat and shuffle).
 */
public interface PLCommander {

    void setVolume(int volume);

    void setPlayMode(int mode);
}
