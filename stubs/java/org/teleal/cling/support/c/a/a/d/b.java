// Stands in for the account record of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.a.d.b): a service account or channel kept on the
// speaker (Douban FM).
package org.teleal.cling.support.c.a.a.d;

/**
 * A record that a speaker service answers with: the account (a) and its secret (m), the status or
 * total of the answer (p, "1" = signed in), a channel's id (q), group (s), number (u) and the
 * user's avatar (y), on top of the request fields (name b, source c, cover e).
 */
public class b extends a_2 {
    /** The account name. */
    public String a = "";
    /** The account's secret (password or token). */
    public String m = "";
    /** The status ("1" = signed in) or the total of the answer. */
    public String p = "";
    /** The channel's id. */
    public String q = "";
    /** The group the channel belongs to. */
    public String s = "";
    /** The channel's number. */
    public int u;
    /** The user's avatar URL. */
    public String y = "";
}
