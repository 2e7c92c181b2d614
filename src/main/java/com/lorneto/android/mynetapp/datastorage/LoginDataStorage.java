/*
 * Keeps the signed-in user's typed credentials, session cookie, login time and login-response
 * identity in one in-memory singleton that is mirrored to a private SharedPreferences file. load
 * copies the file into the fields and save writes every field back, so load has to run before any
 * path that saves, or the empty defaults replace what was stored. updateAndSave records a login
 * response and logout clears the session; both post a UserLoginStatusUpdatedEvent carrying the
 * subscription login state read before the change. The static checks judge the session from the
 * cookie and its age.
 */
package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.UserLoginStatusUpdatedEvent;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.Consts;

import java.util.Date;

public class LoginDataStorage {

    /**
     * This is the SharedPreferences file name; the other key constants name entries inside that
     * file.
     */
    private static final String PREFS_NAME_KEY = "prefs_name";

    private static final String REMEMBER_ME_KEY = "remember_me";

    private static final String USERNAME_KEY = "username";

    private static final String PASSWORD_KEY = "password";

    private static final String COOKIE_KEY = "cookie";
    private static final String LAST_LOGIN_TIME_KEY = "last_login_time";

    private static final String LOGIN_RESPONSE_USERNAME_KEY = "login_response_username";

    private static final String LOGIN_RESPONSE_USERFULLNAME_KEY = "login_response_userfullname";

    /**
     * Created on the first getInstance call; its fields hold the empty defaults below until load
     * runs.
     */
    private static LoginDataStorage ourInstance;

    private boolean rememberMe = false;
    private String username = "";
    private String password = "";
    private String cookie = "";
    /**
     * Epoch milliseconds of the last stored login response; 0 means no login yet or a logout.
     */
    private long lastLoginTime = 0;
    /**
     * Username from the login response, kept apart from the typed username; the subscription
     * checks read only this one.
     */
    private String loginResponseUsername = "";
    private String userfullname = "";


    private LoginDataStorage() {
    }


    public boolean isRememberMe() {
        return rememberMe;
    }


    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }


    public String getUsername() {
        return username;
    }


    public void setUsername(String username) {
        this.username = username;
    }


    public String getPassword() {
        return password;
    }


    public void setPassword(String password) {
        this.password = password;
    }


    public String getCookie() {
        return cookie;
    }


    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }


    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }


    public void setLoginResponseUsername(String loginResponseUsername) {
        this.loginResponseUsername = loginResponseUsername;
    }


    public String getUserfullname() {
        return userfullname;
    }


    public void setUserfullname(String userfullname) {
        this.userfullname = userfullname;
    }


    public static LoginDataStorage getInstance() {
        if (ourInstance == null) {
            ourInstance = new LoginDataStorage();
        }
        return ourInstance;
    }


    /**
     * Stored user data
     */
    public void load(Context context) {
        // Each key falls back to its default when absent; the two login-response values fall back
        // to null, not "".
        SharedPreferences loginPrefs = context.getSharedPreferences(PREFS_NAME_KEY, Context.MODE_PRIVATE);
        rememberMe = loginPrefs.getBoolean(REMEMBER_ME_KEY, false);
        username = loginPrefs.getString(USERNAME_KEY, "");
        password = loginPrefs.getString(PASSWORD_KEY, "");
        cookie = loginPrefs.getString(COOKIE_KEY, "");
        lastLoginTime = loginPrefs.getLong(LAST_LOGIN_TIME_KEY, 0);
        loginResponseUsername = loginPrefs.getString(LOGIN_RESPONSE_USERNAME_KEY, null);
        userfullname = loginPrefs.getString(LOGIN_RESPONSE_USERFULLNAME_KEY, null);
    }


    /**
     * Writes all seven fields in one edit, so any field never loaded or set overwrites its stored
     * value; apply updates memory at once and writes to disk in the background.
     */
    private void save(Context context) {
        SharedPreferences.Editor loginPrefsEditor = context.getSharedPreferences(PREFS_NAME_KEY, Context.MODE_PRIVATE).edit();
        loginPrefsEditor.putBoolean(REMEMBER_ME_KEY, rememberMe);

        loginPrefsEditor.putString(USERNAME_KEY, username);
        loginPrefsEditor.putString(PASSWORD_KEY, password);
        loginPrefsEditor.putString(COOKIE_KEY, cookie);
        loginPrefsEditor.putLong(LAST_LOGIN_TIME_KEY, lastLoginTime);
        loginPrefsEditor.putString(LOGIN_RESPONSE_USERNAME_KEY, loginResponseUsername);
        loginPrefsEditor.putString(LOGIN_RESPONSE_USERFULLNAME_KEY, userfullname);

        loginPrefsEditor.apply();
    }


    /**
     * A null entity is ignored: nothing is stored and no event is posted.
     */
    public void updateAndSave(UserLoginEntity userLoginEntity, final Context context) {
        if (userLoginEntity != null) {
            // Reading it before the setters makes the event report the state before this login, so
            // a first login posts false; the call also runs isLoginRequired, which may clear and
            // save an expired cookie first.
            final boolean loggedInForSubs = isLoggedInForSubs(); // isLoggedInForSubs değişken atamasını event'den önce yapmalısın.
            setLoginResponseUsername(userLoginEntity.getUsername());
            setUserfullname(userLoginEntity.getUserfullname());
            setCookie(userLoginEntity.getCookie());
            // The device clock at the moment the response is stored starts the expiry window
            // checked by isLoginRequired and isAutoLoginRequired.
            setLastLoginTime(new Date().getTime());
            save(context);
            BusProvider.getInstance().post(new UserLoginStatusUpdatedEvent(loggedInForSubs));
        }
    }


    public String getUsernameForSubs() {
        String subsUsername = clearMynetMailExtension(loginResponseUsername);
        if (subsUsername != null && !subsUsername.isEmpty()) {
            return subsUsername;
        }
        return null;
    }


    /**
     * Reads the singleton's in-memory cookie and time, so it reflects stored data only after load.
     * When the cookie is null or empty or more than Consts.LOGIN_EXPIRY_DURATION ms have passed
     * since the last login, it empties the cookie and saves, so this check writes as well as
     * reads.
     */
    public static boolean isLoginRequired() {
        long lastLoginTime = LoginDataStorage.getInstance().getLastLoginTime();
        String cookie = LoginDataStorage.getInstance().getCookie();
        long now = new Date().getTime();
        boolean isLoginExpired = now - lastLoginTime > Consts.LOGIN_EXPIRY_DURATION;
        if (cookie == null || cookie.isEmpty() || isLoginExpired) {
            LoginDataStorage.getInstance().setCookie("");
            LoginDataStorage.getInstance().save(MynetHaberApp.getMynetApp().getApplicationContext());
            return true;
        }
        return false;
    }

    /**
     * Carries the same side effect as isLoginRequired, clearing and saving an expired cookie.
     */
    public static boolean isLoggedIn() {
        return !isLoginRequired();
    }


    public static void logout() {
        // Sent first, so the pro flag "1" or "0" reflects the subscription state from before the
        // logout.
        TrackingHelper.getInstance().sendFirebaseUserActionEvent("logout", SubsManager.isProUser() ? "1" : "0");
        final boolean loggedInForSubs = isLoggedInForSubs(); // isLoggedInForSubs değişken atamasını event'den önce yapmalısın.
        // Only session data is cleared; the typed username, password and remember-me flag stay
        // stored.
        LoginDataStorage.getInstance().setCookie(null);
        LoginDataStorage.getInstance().setLastLoginTime(0);
        LoginDataStorage.getInstance().setUserfullname("");
        LoginDataStorage.getInstance().setLoginResponseUsername("");
        // The subscription user is dropped and ads are switched back on together with the session.
        SubsManager.getInstance().saveSubsUser(null);
        Consts.isAdActive = true;
        LoginDataStorage.getInstance().save(MynetHaberApp.getMynetApp().getApplicationContext());
        BusProvider.getInstance().post(new UserLoginStatusUpdatedEvent(loggedInForSubs));
    }


    /**
     * Kullanıcı abonelik işlemi için login olmuş mu?
     * Sadece (başarılı) login cevabından gelen kullanıcı bilgisinden faydalanılıyor.
     */
    public static boolean isLoggedInForSubs() {
        // True only when the session is still valid and the login-response username is non-empty;
        // the isLoginRequired call may clear an expired cookie on the way.
        boolean isLoginRequired = isLoginRequired();
        String loginResponseUsername = LoginDataStorage.getInstance().getLoginResponseUsername();
        return (loginResponseUsername != null && !loginResponseUsername.isEmpty() && !isLoginRequired);
    }


    /**
     * Abonelik için subsUsername dolu mu?
     * Sadece (başarılı) login cevabından gelen kullanıcı bilgisinden faydalanılıyor.
     * Cookie expire olmuş olabilir.
     */
    public static boolean hasUsernameForSubs() {
        String loginResponseUsername = LoginDataStorage.getInstance().getLoginResponseUsername();
        return (loginResponseUsername != null && !loginResponseUsername.isEmpty());
    }


    /**
     * Mynet mail uzantısını temizleyerek gönderiyoruz.
     *
     * @param username user name
     * @return ekstansiyonu kaldırılmış username
     */
    private String clearMynetMailExtension(String username) {
        if (username != null && username.endsWith("@lorneto.com")) {
            // replace removes every occurrence of the domain, not only the trailing one.
            return username.replace("@lorneto.com", "");
        }
        return null;
    }


    /**
     * True only when a login happened before, a typed username and password exist, and the cookie
     * is empty or older than 300000 ms (five minutes); with credentials saved, a login ten minutes
     * ago gives true, while a login two minutes ago with a cookie gives false.
     */
    public boolean isAutoLoginRequired() {
        long lastLoginTime = getLastLoginTime();

        // Eğer lastLoginTime 0 ise login işlemi henüz gerçekleşmemiş
        if (lastLoginTime == 0) {
            return false;
        }

        // Eğer username veya password boşsa, auto login yapılamaz
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return false;
        }

        // Son giriş süresi beş dakikadan uzun ise tekrar auto login gerekmektedir
        boolean isLoginExpired = (new Date().getTime() - getLastLoginTime() > 300000L);
        return !(getCookie() != null && !getCookie().isEmpty() && !isLoginExpired);
    }


    public String getLoginResponseUsername() {
        return loginResponseUsername;
    }


}
