/*
 * Singleton that owns the app's log folder inside the app's private files directory. init must run
 * first: until it does, getLogDir returns null, log drops lines and submit drops reports. Text
 * lines go to app.log, phone logs to logcat.txt and unsent reports to report-*.txt files, all in
 * this one folder.
 */
package com.galsaza.action.log.core;

import android.content.Context;

import com.galsaza.action.log.LogReport;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its logs for upload: the folder is set up at start (init); log lines and the
 * phone's log captures are written there, and LogUploader sends what waits there.
 */
public final class LogController {
    private static final LogController instance = new LogController();

    private File logDir;

    private LogController() {
    }

    public static LogController getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        logDir = new File(context.getFilesDir(), "logs");
        // Creates the folder and any missing parents; an existing folder is kept with its files.
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    /** The log folder; null before init. */
    public synchronized File getLogDir() {
        return logDir;
    }

    /** Appends one time-stamped line to the app's log file. */
    public synchronized void log(String tag, String message) {
        if (logDir == null) {
            return;
        }
        // A new formatter is made on each call, with the US locale so the digits do not follow the
        // device language.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try {
            // The file is opened in append mode, so each line goes to the end of app.log; it is
            // opened and closed once per line.
            FileWriter writer = new FileWriter(new File(logDir, "app.log"), true);
            writer.write(time + " " + tag + ": " + message + "\n");
            writer.close();
        } catch (Exception e) {
            // Failures go to the platform log, not to the folder itself.
            android.util.Log.w("LogController", "log write failed: " + e);
        }
    }

    /** Drops the reports that wait in the log folder to be sent. */
    public static void clearPending() {
        File dir = instance.getLogDir();
        File[] files = dir == null ? null : dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Only files whose names start with "report-" are deleted; app.log and logcat.txt
            // stay.
            if (files[i].getName().startsWith("report-")) {
                files[i].delete();
            }
        }
    }

    /** Keeps a report that could not be sent in the log folder, for LogUploader to send later. */
    public static synchronized void submit(LogReport report) {
        File dir = instance.getLogDir();
        if (dir == null) {
            return;
        }
        try {
            // The name is "report-" plus the current time in milliseconds, so reports kept at
            // different milliseconds never overwrite each other.
            FileWriter writer = new FileWriter(new File(dir, "report-" + System.currentTimeMillis() + ".txt"));
            // Plain text: four "name: value" header lines, a blank line, then the description.
            writer.write("app: " + report.appName + "\nsubject: " + report.subject + "\nemail: " + report.email
                    + "\ncontact: " + report.contact + "\n\n" + report.description + "\n");
            writer.close();
        } catch (Exception e) {
            android.util.Log.w("LogController", "report not kept: " + e);
        }
    }
}
