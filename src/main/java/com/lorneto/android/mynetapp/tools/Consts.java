/*
 * Holds app-wide static values: ad and toolbar visibility flags, a card id, a contact phone
 * number, notification category names, a login expiry duration, an FCM sender id and two web URLs.
 * None of the fields are final, so any code can change them at runtime.
 */
package com.lorneto.android.mynetapp.tools;

public class Consts {

    public static int card_id;
    public static boolean isAdActive = true;
    public static boolean isToolbarContentVisible = true;

    public static String SUBS_CONTACT_PHONE_NUMBER = "+905550000000";
    /**
     * The category names are user-facing Turkish labels.
     */
    public static String[] NOTIF_CHOOSER_CATEGORIES = {"Son Dakika", "Spor", "Finans", "Magazin"};

    //Regular Accounts
    public static int LOGIN_EXPIRY_DURATION = 7200000;

    //FCM Consts
    public static String FCMSenderID = "YOUR_FCM_SENDER_ID";

    //Üyelik
    public static String MynetMembetRegisterUrl = "http://members.example/index/newregister/v4register.htm";

    //Url
    public static String MYNET_PRIVACY_POLICY_URL = "http://www.portal.example/kurumsal/gizlilik-bildirimi.php";
}
