// Stands in for the alarm of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name d.a.a.a_2; the same alarm that callers also name
// org.teleal.cling.support.alarm.model.entry.AlarmEntry, with its accessors under both names).
package org.teleal.cling.support.d.a.a;

import org.teleal.cling.transport.SpeakerTransport;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One alarm of the speaker: name, what it plays (operation and queue or preset key), volume, on or
 * off, trigger and repeat days, and its time, kept in UTC as "yyyy-MM-dd HH:mm:ss". An alarm list
 * travels as {@code <AlarmList><Alarm name=".." operation="PlayQueue" queue=".." volume="50"
 * enable="Enable" trigger="Once" days="0:0:0:0:0:0:0" time=".." date=".." position="0"/>...</AlarmList>}.
 */
public class a_2 {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private String name = "";
    private c operation = c.PlayQueue;
    private int volume = 50;
    private b enable = b.Enable;
    private String queue = "";
    private d trigger = d.Once;
    private String days = "0:0:0:0:0:0:0";
    private String time = "";
    private String date = "";
    private int position;

    /** The UTC time "yyyy-MM-dd HH:mm:ss" in this phone's time zone, or null when unreadable. */
    public static String f(String utcTime) {
        if (utcTime == null) {
            return null;
        }
        try {
            SimpleDateFormat utc = new SimpleDateFormat(FORMAT);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = utc.parse(utcTime.trim());
            return new SimpleDateFormat(FORMAT).format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The name. */
    public String a() {
        return name;
    }

    public void a(String name) {
        this.name = name == null ? "" : name;
    }

    public void a(c operation) {
        this.operation = operation;
    }

    public void a(int volume) {
        this.volume = volume;
    }

    public void a(b enable) {
        this.enable = enable;
    }

    public void a(d trigger) {
        this.trigger = trigger;
    }

    /** The time, UTC. */
    public String b() {
        return time;
    }

    /** Sets the time, UTC "yyyy-MM-dd HH:mm:ss". */
    public void b(String time) {
        this.time = time == null ? "" : time;
    }

    /** The time in this phone's time zone; the UTC text itself when it can't be read. */
    public String c() {
        String local = f(time);
        return local == null ? time : local;
    }

    /** Sets the repeat days, seven ':'-separated flags from Sunday. */
    public void c(String days) {
        this.days = days == null ? "" : days;
    }

    /** The trigger. */
    public d d() {
        return trigger;
    }

    /** Sets the queue (or preset key number) the alarm plays. */
    public void d(String queue) {
        this.queue = queue == null ? "" : queue;
    }

    /** The queue (or preset key number) the alarm plays. */
    public String e() {
        return queue;
    }

    /** The volume as text. */
    public String f() {
        return String.valueOf(volume);
    }

    /** On or off. */
    public b g() {
        return enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        a(name);
    }

    public c getOperation() {
        return operation;
    }

    public void setOperation(c operation) {
        this.operation = operation;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public b getEnabled() {
        return enable;
    }

    public void setEnabled(b enable) {
        this.enable = enable;
    }

    public d getTrigger() {
        return trigger;
    }

    public void setTrigger(d trigger) {
        this.trigger = trigger;
    }

    public String getDay() {
        return days;
    }

    public void setDay(String days) {
        c(days);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        b(time);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** This alarm as an Alarm element. */
    public String toXml() {
        StringBuilder sb = new StringBuilder("<Alarm");
        attribute(sb, "name", name);
        attribute(sb, "operation", operation.name());
        attribute(sb, "queue", queue);
        attribute(sb, "volume", String.valueOf(volume));
        attribute(sb, "enable", enable.name());
        attribute(sb, "trigger", trigger.name());
        attribute(sb, "days", days);
        attribute(sb, "time", time);
        attribute(sb, "date", date);
        attribute(sb, "position", String.valueOf(position));
        return sb.append("/>").toString();
    }

    /** Reads the alarms of an alarm list (or of a single Alarm element). */
    public static List<a_2> parseList(String xml) throws IOException {
        List<a_2> alarms = new ArrayList<a_2>();
        if (xml == null || xml.trim().length() == 0) {
            return alarms;
        }
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("Alarm");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                a_2 alarm = new a_2();
                alarm.name = element.getAttribute("name");
                alarm.operation = element.getAttribute("operation").equals(c.PlayKeyMap.name()) ? c.PlayKeyMap : c.PlayQueue;
                alarm.queue = element.getAttribute("queue");
                alarm.volume = parseInt(element.getAttribute("volume"), 50);
                alarm.enable = element.getAttribute("enable").equals(b.Disable.name()) ? b.Disable : b.Enable;
                alarm.trigger = element.getAttribute("trigger").equals(d.EveryDay.name()) ? d.EveryDay : d.Once;
                alarm.days = element.getAttribute("days");
                alarm.time = element.getAttribute("time");
                alarm.date = element.getAttribute("date");
                alarm.position = parseInt(element.getAttribute("position"), 0);
                alarms.add(alarm);
            }
        } catch (Exception e) {
            throw new IOException("not an alarm list: " + e.getMessage());
        }
        return alarms;
    }

    /** Writes an alarm list. */
    public static String toXml(List<? extends a_2> alarms) {
        StringBuilder sb = new StringBuilder("<AlarmList>");
        for (a_2 alarm : alarms) {
            sb.append(alarm.toXml());
        }
        return sb.append("</AlarmList>").toString();
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void attribute(StringBuilder sb, String name, String value) {
        sb.append(' ').append(name).append("=\"").append(SpeakerTransport.escape(value == null ? "" : value)).append('"');
    }
}
