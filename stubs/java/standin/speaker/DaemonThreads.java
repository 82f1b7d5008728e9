// Part of the speaker stand-in (stands in for a Wi-Fi speaker on the network).
package standin.speaker;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the stand-in's request threads, as daemons so that a speaker left running doesn't keep
 * the JVM alive.
 */
final class DaemonThreads implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "speaker-stand-in");
        thread.setDaemon(true);
        return thread;
    }
}
