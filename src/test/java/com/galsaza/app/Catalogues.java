/*
 * Seeds the catalogue servers, the speaker and the feedback server with fixed data, so tests can
 * log in and browse against known ids, names and track lists. qobuz() and napster() each start a
 * server and fill it before returning it, so the caller gets a ready instance and must stop it.
 * accounts and ticketForm instead fill a speaker or feedback server the caller has already
 * started. Both catalogues hold the same three albums and track titles under each service's own id
 * scheme, so a test can compare what the app shows for either service.
 */
package com.galsaza.app;

import java.io.IOException;

import standin.StandInServer;
import standin.feedback.FeedbackStandIn;
import standin.qobuz.QobuzStandIn;
import standin.rhapsody.RhapsodyStandIn;
import standin.speaker.SpeakerStandIn;

/**
 * The small catalogues that the start command and the tests give the Qobuz and Napster stand-ins,
 * each with the user "listener" (password "secret"), the accounts that the speaker takes, and the
 * support server's ticket form.
 */
public final class Catalogues {
    /**
     * The class only holds static helpers and is never instantiated.
     */
    private Catalogues() {
    }

    /** The users' accounts of Qobuz, Napster and TIDAL (these two scrambled, as the app sends them). */
    public static void accounts(SpeakerStandIn speaker) {
        // The Qobuz and Rhapsody entries use the same "listener" login that qobuz() and napster()
        // register, so a stored account can log in to those servers.
        speaker.addServiceAccount("Qobuz", "listener", "secret");
        speaker.addServiceAccount("Rhapsody", "listener", StandInServer.scramble("secret"));
        speaker.addServiceAccount("Tidal", "alice", StandInServer.scramble("secret"));
    }

    /** The Qobuz stand-in started with three albums and their tracks, three artists, three genres and two playlists. */
    public static QobuzStandIn qobuz() throws IOException {
        QobuzStandIn qobuz = QobuzStandIn.start();
        qobuz.addUser("listener", "secret");
        qobuz.addArtist("201", "Nina Vale");
        qobuz.addArtist("202", "Oskar Lind");
        qobuz.addArtist("203", "The Low Tides");
        qobuz.addGenre("301", "Jazz");
        qobuz.addGenre("302", "Classical");
        qobuz.addGenre("303", "Rock");
        // The album arguments are id, title, artist id, genre id, release date and a tag field,
        // then one colon-joined string per track; the artist and genre ids must match ones added
        // above.
        qobuz.addAlbum("1001", "Blue Hours", "201", "301", "2019-03-01", "editor-picks",
                "Morning Coffee:181", "Blue Hours:245", "Late Train:302");
        qobuz.addAlbum("1002", "Winter Sonatas", "202", "302", "2024-11-01", "new-releases", "Sonata No. 1:412", "Sonata No. 2:388");
        // The tag field is space-separated, so album 1003 carries both editor-picks and
        // new-releases while 1001 and 1002 carry one tag each.
        qobuz.addAlbum("1003", "Harbour Lights", "203", "303", "2024-10-10", "editor-picks new-releases",
                "Harbour Lights:214", "Salt Wind:199");
        // After the genre and tag come the playlist's track ids, as many as are passed.
        qobuz.addPlaylist("4001", "Sunday Jazz", "Qobuz", "301", "editor-picks", "100101", "100103");
        qobuz.addPlaylist("4002", "Quiet Strings", "Qobuz", "302", "editor-picks", "100201", "100202");
        return qobuz;
    }

    /**
     * The Napster stand-in started with three albums, three artists, two genres (also the featured
     * tags), two playlists, three posts and two stations.
     */
    public static RhapsodyStandIn napster() throws IOException {
        RhapsodyStandIn napster = RhapsodyStandIn.start();
        napster.addMember("listener", "secret");
        napster.addGenre("g.1", "Jazz");
        napster.addGenre("g.2", "Rock");
        // The last argument points at a related artist: Art.1 and Art.3 name each other, and an
        // empty string gives none, as for Art.2; Art.3 also has an empty text.
        napster.addArtist("Art.1", "Nina Vale", "g.1", "Nina Vale sings jazz in small rooms.", "Art.3");
        napster.addArtist("Art.2", "The Low Tides", "g.2", "The Low Tides play rock by the sea.", "");
        napster.addArtist("Art.3", "Oskar Lind", "g.1", "", "Art.1");
        // Napster track strings carry their own id before the title, as in "Tra.11:Morning
        // Coffee:181", and "top picks" is again a space-separated tag field.
        napster.addAlbum("Alb.1", "Blue Hours", "Art.1", "g.1", "2019", "top picks",
                "Tra.11:Morning Coffee:181", "Tra.12:Blue Hours:245", "Tra.13:Late Train:302");
        napster.addAlbum("Alb.2", "Harbour Lights", "Art.2", "g.2", "2024", "new top", "Tra.21:Harbour Lights:214", "Tra.22:Salt Wind:199");
        napster.addAlbum("Alb.3", "Winter Sonatas", "Art.3", "g.1", "2024", "new", "Tra.31:Sonata No. 1:412", "Tra.32:Sonata No. 2:388");
        napster.addPlaylist("pp.1", "Sunday Jazz", "g.1", "Tra.11", "Tra.31");
        // pp.2 mixes tracks from Alb.2 and Alb.1, so one playlist can span albums and genres.
        napster.addPlaylist("pp.2", "Night Drive", "g.2", "Tra.21", "Tra.13");
        // A post names its playlists (space-separated when several, as ps.3 lists pp.1 and pp.2),
        // an album and a related post; ps.1 and ps.3 name each other, and ps.2 has none.
        napster.addPost("ps.1", "Editors' Jazz", "g.1", "pp.1", "Alb.1", "ps.3");
        napster.addPost("ps.2", "Rock On", "g.2", "pp.2", "Alb.2", "");
        napster.addPost("ps.3", "Quiet Evenings", "g.1", "pp.1 pp.2", "Alb.3", "ps.1");
        // Each station is tied to a genre and to one of the artists above.
        napster.addStation("ss.1", "Jazz Radio", "g.1", "Art.1");
        napster.addStation("ss.2", "Rock Radio", "g.2", "Art.2");
        return napster;
    }

    /** The support form's five fields, with the choices of Issue Type and Retailer. */
    public static void ticketForm(FeedbackStandIn feedback) {
        // Choices are given as "label=value" pairs; the three fields after Retailer take no
        // choices.
        feedback.addTicketField("101", "Issue Type", "Connection=connection", "Playback=playback");
        feedback.addTicketField("102", "Retailer", "Online shop=online", "Store=store");
        feedback.addTicketField("103", "Music Service");
        feedback.addTicketField("104", "Description");
        feedback.addTicketField("105", "Subject");
    }
}
