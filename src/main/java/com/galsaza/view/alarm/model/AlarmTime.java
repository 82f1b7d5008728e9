/*
 * A mutable holder with no parsing or range checks: it stores the wheel texts as given, so hour
 * and minute stay null until they are set.
 */
package com.galsaza.view.alarm.model;

/**
 * The time picked on the 12-hour wheels: AM or PM, the hour (1 to 12) and the minute, as the
 * wheels' texts.
 */
public final class AlarmTime {
    /**
     * AM until setAm says otherwise.
     */
    private boolean am = true;
    private String hour;
    private String minute;

    public final boolean isAm() {
        return am;
    }

    public final void setAm(boolean am) {
        this.am = am;
    }

    public final String getHour() {
        return hour;
    }

    public final void setHour(String hour) {
        this.hour = hour;
    }

    public final String getMinute() {
        return minute;
    }

    public final void setMinute(String minute) {
        this.minute = minute;
    }
}
