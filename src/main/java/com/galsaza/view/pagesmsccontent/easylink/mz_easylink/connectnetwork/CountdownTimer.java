package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class CountdownTimer extends Timer
{

            public CountdownTimer(LinkConnectNetworkFragment linkconnectnetworkfragment)
            {
                maxCount = 5;
                attempts = new AtomicInteger(0);
                stopped = false;
                fragment = linkconnectnetworkfragment;
                maxCount = 5;
            }

            public final void stopCountdown()
            {
                stopped = true;
            }

            final LinkConnectNetworkFragment fragment;
            int maxCount;
            AtomicInteger attempts;
            private boolean stopped;
}
