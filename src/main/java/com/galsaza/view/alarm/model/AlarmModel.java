/*
 * The days are kept only as the string and parsed again on every query; every edit rewrites the
 * whole string as seven flags. The once flag and the days string are separate state: setDays
 * recomputes once, but addDay, removeDay, clearDay and setOnce don't, so callers keep the two in
 * step themselves.
 */
package com.galsaza.view.alarm.model;

import org.teleal.cling.support.d.a.a.d;

/**
 * The repeat of the alarm being edited: once, or on the days held as seven ':'-separated flags
 * ("1" on, "0" off) from Monday (index 0) to Sunday (index 6); and the alarm's time as the
 * speaker gave it. Setting the days makes the alarm once exactly when no day is on.
 */
public final class AlarmModel {
    private static final int DAYS = 7;

    /**
     * A new model is once with every day off, which agrees with the rule setDays applies.
     */
    private boolean once = true;
    private String days = "0:0:0:0:0:0:0";
    private String time;

    public final boolean isOnce() {
        return once;
    }

    public final void setOnce(boolean once) {
        this.once = once;
    }

    /** Once for the speaker's Once trigger, repeating for EveryDay. */
    public final void setTrigger(d trigger) {
        // Any trigger other than EveryDay, null included, counts as once.
        once = trigger != d.EveryDay;
    }

    public final String getDays() {
        return days;
    }

    public final void setDays(String days) {
        // Null is stored as "", which flags() pads to seven off days, so once becomes true.
        this.days = days == null ? "" : days;
        once = !hasRepeatDays();
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final boolean isDaySelected(int day) {
        String[] flags = flags();
        // A day outside 0 to 6 gives false rather than throwing; flags are trimmed first, so " 1"
        // counts as on.
        return day >= 0 && day < flags.length && flags[day].trim().equals("1");
    }

    public final void addDay(int day) {
        setDay(day, "1");
    }

    public final void removeDay(int day) {
        setDay(day, "0");
    }

    /**
     * Does exactly what removeDay does.
     */
    public final void clearDay(int day) {
        setDay(day, "0");
    }

    /** True when at least one day is on. */
    public final boolean hasRepeatDays() {
        for (int i = 0; i < DAYS; i++) {
            if (isDaySelected(i)) {
                return true;
            }
        }
        return false;
    }

    /** Makes the alarm once; true when it repeated before, so its days are to be cleared. */
    public final boolean selectOnce() {
        // Example: a repeating alarm returns true and becomes once, and a second call returns
        // false; the days string is left untouched either way.
        boolean changed = !once;
        once = true;
        return changed;
    }

    private String[] flags() {
        // Example: "1:0:1" splits into three parts, so it is rebuilt as 1,0,1,0,0,0,0; more than
        // seven parts keeps only the first seven. A seven-part split is returned as it is,
        // untrimmed.
        String[] flags = days.split(":");
        if (flags.length == DAYS) {
            return flags;
        }
        String[] all = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            all[i] = i < flags.length && flags[i].trim().equals("1") ? "1" : "0";
        }
        return all;
    }

    private void setDay(int day, String flag) {
        // A day out of range leaves the string unchanged.
        if (day < 0 || day >= DAYS) {
            return;
        }
        String[] flags = flags();
        flags[day] = flag;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < DAYS; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Trimming here means spaces around a flag don't survive the rewrite.
            sb.append(flags[i].trim());
        }
        days = sb.toString();
    }
}
