/*
 * Drives Douban on the active speaker: login hands the account to SpeakerActions, and
 * createPlaylist sends an XML playlist description that holds the account. A failed create goes
 * straight to the callback. A created playlist starts a PlaylistWaitThread, which polls
 * browseTotal until the speaker reports a non-zero total, a request fails or 60 seconds pass, and
 * reports then.
 */
package com.galsaza.action.douban;

import com.galsaza.app.WAApplication;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DlnaServiceCallback;
import com.galsaza.service.SpeakerActions;

/**
 *
 * 豆瓣Service实现
 *
 */
public final class MusicActionService {

    /**
     * 服务器名
     */
    final String serviceName = "Douban";

    /**
     * Signs the active speaker in to Douban FM with this account (the speaker keeps it); the
     * callback gets the speaker's answer, whose p is the login state ("1" = signed in).
     */
    public final void login(String user, String pwd, DlnaServiceCallback callback) {
        SpeakerActions.storeActiveAccount("Douban", user, pwd, callback);
    }

    /**
     * 创建播放列表
     */
    public final void createPlaylist(String user, String pwd, DlnaServiceCallback callback) {

        AlarmApiClient muteAble = WAApplication.instance.getActiveCallback();
        if (muteAble == null) {
            if (callback != null) {
                Throwable tr = new Exception("dlna service is null");
                callback.onFailure();
            }
            return;
        }

        // Every field except the credentials is fixed text; the user name and password are escaped
        // so characters such as < or & cannot break the XML.
        StringBuffer sb = new StringBuffer();
        sb.append("<?xml version=\"1.0\"?>");
        sb.append("<PlayList><ListName>Douban</ListName><ListInfo><SearchUrl>http://www.douban.com</SearchUrl>");
        sb.append("<TrackNumber>0</TrackNumber><Quality>0</Quality><UpdateTime>0</UpdateTime>");
        sb.append("<AutoGenerate>1</AutoGenerate><StationLimit>10</StationLimit>");
        sb.append("<Login_username>" + escapeXml(user) + "</Login_username><Login_password>" + escapeXml(pwd) + "</Login_password>");
        sb.append("</ListInfo></PlayList>");
        muteAble.createPlaylist(sb.toString(), new PlaylistCreateCallback(this, callback));
    }

    /**
     * 转义XML特殊字符
     */
    private static String escapeXml(String value) {
        // A null value stays null, and the concatenation above then writes the text "null".
        if (value == null) {
            return null;
        }
        // Ampersands are replaced first so the entities added later are not escaped again: "a<b&c"
        // becomes "a&lt;b&amp;c", not "a&amp;lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
