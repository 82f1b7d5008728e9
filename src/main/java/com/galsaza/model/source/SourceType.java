/*
 * Chooses which mask SourceConfig.getSourceMask returns.
 */
package com.galsaza.model.source;

/**
 * Which catalogue list the left menu offers: the domestic one (LOCAL) for phones set to Chinese,
 * the international one (REMOTE) otherwise.
 */
public enum SourceType {
    LOCAL,
    REMOTE
}
