/*
 * Timer that carries the state CountdownTask reads: the fragment it reports to, the attempt
 * counter and the attempt cap of 5. init resets the counter and the stopped flag before
 * scheduling, and stopCountdown sets the flag.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class CountdownTimer extends Timer
{

            public CountdownTimer(LinkConnectNetworkFragment linkconnectnetworkfragment)
            {
                maxCount = 5;
                // Atomic because CountdownTask increments it from this timer's own thread while
                // init can reset it from the caller's thread.
                attempts = new AtomicInteger(0);
                stopped = false;
                fragment = linkconnectnetworkfragment;
                maxCount = 5;
            }

            /**
             * Starts the count again before the timer is scheduled.
             */
            public final void init()
            {
                attempts.set(0);
                stopped = false;
            }

            public final void stopCountdown()
            {
                stopped = true;
            }

            final LinkConnectNetworkFragment fragment;
            /**
             * CountdownTask compares the already-incremented count against this value, so 5 gives
             * four search runs.
             */
            int maxCount;
            AtomicInteger attempts;
            private boolean stopped;
}
