/*
 * Extends the menu-entry setup for a streaming service. The subclass supplies a source key and a
 * system property name. prepare starts the service, sets the speaker's stream bit, adds the
 * accounts, points the property at the service's host and turns the source filters off.
 * stopService stops the service, clears the property and resets the filter flag after each test.
 */
package com.galsaza.view.pagesmsccontent;

import app.AppConfig;

import com.galsaza.app.Catalogues;

import org.junit.After;

import standin.StandInServer;
import standin.speaker.SpeakerStandIn;

/**
 * What the tests of a streaming service's menu entry share, besides MenuEntryJob's start: the
 * service's stand-in (started with its data by the job) named in the service's setting, a speaker
 * that offers the service (the stream bit of its source key) and takes the users' accounts
 * (Catalogues.accounts), and the build's source filters off, since they leave some services out of
 * the menu.
 */
public abstract class ServiceJob<S extends StandInServer> extends MenuEntryJob {
    protected S service;
    private final int key;
    private final String setting;

    protected ServiceJob(int key, String setting) {
        this.key = key;
        this.setting = setting;
    }

    /** The service's stand-in, started with its data. */
    protected abstract S startService() throws Exception;

    @Override
    protected void prepare(SpeakerStandIn speaker) throws Exception {
        // The service is started first, because the property set below needs its host.
        service = startService();
        // The speaker's stream bits name the services of keys below 32 (vTuner's 101 has none).
        if (key < 32) {
            // For key 14 the mask is 1 << 14 = 16384; int shifts use only the low five bits, which
            // is why keys of 32 and above set no bit.
            speaker.setStreams(1 << key);
        }
        Catalogues.accounts(speaker);
        System.setProperty(setting, service.getHost());
        AppConfig.skipSourceFilters = true;
    }

    @Override
    protected int[] sources() {
        return new int[] { key };
    }

    @After
    public void stopService() {
        service.stop();
        System.clearProperty(setting);
        AppConfig.skipSourceFilters = false;
    }
}
