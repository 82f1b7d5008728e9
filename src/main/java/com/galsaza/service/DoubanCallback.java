package com.galsaza.service;

/**
 * Answer of the active speaker to a Douban account request (DlnaServiceProvider.requestDouban).
 */
public interface DoubanCallback extends DlnaServiceCallback {
}
