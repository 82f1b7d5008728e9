/*
 * Holds the signed-in user as one shared LoginInfo object. signIn overwrites it field by field,
 * and signOut resets it to empty names, id 0 and an empty token. getLoginInfo and getUserInfo
 * return that same object, so a caller holding it sees later sign-ins and sign-outs. The instance
 * from getInstance carries no state of its own.
 */
package com.galsaza.action.qobuz;

/**
 * The signed-in Qobuz user of this run of the app: the answer of the last sign-in
 * (QobuzActions.login), kept until sign-out.
 */
public class QobuzSession
{
    private static final QobuzSession instance = new QobuzSession();
    static final LoginInfo loginInfo = new LoginInfo();

    /** The user's name, id and the token that the user's own requests carry. */
    public static final class LoginInfo
    {
        public String userName = "";
        public long userId;
        public String authToken = "";
    }

    public static QobuzSession getInstance()
    {
        return instance;
    }

    public static LoginInfo getLoginInfo()
    {
        return loginInfo;
    }

    public static LoginInfo getUserInfo()
    {
        return loginInfo;
    }

    public static long getUserId()
    {
        return loginInfo.userId;
    }

    static void signIn(String userName, long userId, String authToken)
    {
        loginInfo.userName = userName;
        loginInfo.userId = userId;
        loginInfo.authToken = authToken;
    }

    /** Forgets the signed-in user. */
    public static void signOut()
    {
        signIn("", 0L, "");
    }
}
