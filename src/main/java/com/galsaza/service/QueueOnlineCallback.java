/*
 * Result interface for getQueueOnline with one success method and one failure method. It has no
 * defaults, so an implementation must provide both.
 */
package com.galsaza.service;

/**
 * Answer of a speaker to AlarmApiClient.getQueueOnline: the channels of the online services that it
 * fills itself (Douban FM), as one group of records, or a failure.
 */
public interface QueueOnlineCallback {

    void onFailure();

    void onSuccess(org.teleal.cling.support.c.a.a.d.e queue);
}
