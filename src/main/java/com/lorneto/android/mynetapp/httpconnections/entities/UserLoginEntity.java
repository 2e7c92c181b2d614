package com.lorneto.android.mynetapp.httpconnections.entities;

/**
 * The login answer that RetrofitManager.parseUserLogin reads from the XML; the encrypted value is
 * the session cookie.
 */
public class UserLoginEntity {
    private final String username;
    private final String userfullname;
    private final String encrypted;
    private final boolean exist;
    private final boolean verified;
    private final String msg;

    public UserLoginEntity(String username, String userfullname, String encrypted, boolean exist, boolean verified, String msg) {
        this.username = username;
        this.userfullname = userfullname;
        this.encrypted = encrypted;
        this.exist = exist;
        this.verified = verified;
        this.msg = msg;
    }

    /**
     * A login holds when the user exists and the password was verified.
     */
    public boolean isValid() {
        return exist && verified;
    }

    public String getUsername() {
        return username;
    }

    public String getUserfullname() {
        return userfullname;
    }

    public String getCookie() {
        return encrypted;
    }

}
