// Stands in for the app maker's feedback and support server: a small HTTP server on 127.0.0.1
// that takes the feedback reports (POST /feedback) and the speakers' logs (POST /upload), serves
// the support ticket's fields (GET /api/v2/ticket_fields.json) and opens tickets (POST
// /api/v2/requests.json). The app finds it through the setting feedback.host.
package standin.feedback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * One feedback server. start() opens it on a free port; getHost() gives "127.0.0.1:PORT", the
 * value of feedback.host. What it received is kept: the reports (their form fields), the logs (by
 * file name) and the tickets (their JSON).
 */
public final class FeedbackStandIn extends StandInServer {
    final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    final List<String> logNames = Collections.synchronizedList(new ArrayList<String>());
    final List<String> tickets = Collections.synchronizedList(new ArrayList<String>());
    /** The ticket form's fields, as JSON. */
    final List<String> ticketFields = Collections.synchronizedList(new ArrayList<String>());

    private FeedbackStandIn() {
    }

    public static FeedbackStandIn start() throws IOException {
        FeedbackStandIn standIn = new FeedbackStandIn();
        standIn.open("/", new FeedbackHandler(standIn));
        return standIn;
    }

    /** Adds a field of the ticket form, with its choices as "name=value" (none for a text field). */
    public void addTicketField(String id, String title, String... options) {
        List<String> choices = new ArrayList<String>();
        for (String option : options) {
            String[] pair = option.split("=", 2);
            choices.add("{\"name\":" + quote(pair[0]) + ",\"value\":" + quote(pair[1]) + "}");
        }
        ticketFields.add("{\"id\":" + quote(id) + ",\"title\":" + quote(title)
                + (options.length == 0 ? "" : ",\"custom_field_options\":" + array(choices)) + "}");
    }

    /** The reports received, each its form fields (app, subject, email, contact, description). */
    public List<Map<String, String>> getReports() {
        synchronized (reports) {
            return new ArrayList<Map<String, String>>(reports);
        }
    }

    /** The file names of the logs received. */
    public List<String> getLogNames() {
        synchronized (logNames) {
            return new ArrayList<String>(logNames);
        }
    }

    /** The tickets opened, as the JSON they came in. */
    public List<String> getTickets() {
        synchronized (tickets) {
            return new ArrayList<String>(tickets);
        }
    }
}
