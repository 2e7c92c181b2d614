/*
 * Static helpers used across the app: launching outside apps through view and mail intents,
 * Turkish-aware text cleanup, date parsing and relative-time labels, recursive file deletion, and
 * device, network and location lookups. Most methods catch their own failures and answer with a
 * fallback such as an empty string, null or -2. Many of them first report the exception through
 * catchExceptions, which prints it and records it with Crashlytics. The class keeps no mutable
 * state of its own. showComplaintEmail works asynchronously: it races an IP lookup against a 2.5
 * second timer, and whichever finishes first builds the support email through showComplaint.
 */
package com.lorneto.android.mynetapp.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.IPEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.collections4.map.LinkedMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils
{
    /**
     * Subdirectory of the app cache directory that clearCache deletes.
     */
    private static final String PICASSO_CACHE = "picasso-cache";

    public static void openUrlInChrome(Context context, String url)
    {
        try
        {
            try {
                Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // Chrome browser presumably not installed so allow user to choose instead
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        catch (Exception e){ Utils.catchExceptions(e); }
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW; failures such as no matching app are
     * reported, not thrown.
     */
    public static void openUrlInBrowser(Context context, String url)
    {
        try
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch (Exception e){ Utils.catchExceptions(e); }
    }

    /**
     * Null or empty input is false; otherwise this is a plain substring test for one fixed host,
     * so the host counts anywhere in the string, including the query.
     */
    public static boolean isMediazoneAffiliateUrl(String url){ return !TextUtils.isEmpty(url) && url.contains("s.mdznconnect.com");}

    /**
     * Central error sink: prints the trace locally and records a non-fatal report with
     * Crashlytics, after which callers carry on with a fallback value.
     */
    public static void catchExceptions(Throwable e)
    {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logEventToSentry(Object obj, String label, LinkedMap<String, String> change){
    }

    /**
     * Null is ignored, and an Exception thrown while recording is swallowed so it does not reach
     * the caller.
     */
    public static void logExceptionToCrashlytics(Throwable e) {
        if (e != null)
        {
            try
            {
                Utils.catchExceptions(e);
            } catch (Exception exception) {
                //firecrash log exception could not be sent
                //ignore it
            }
        }
    }

    public static boolean isSentryEnabled(){
        return false;
    }

    /**
     * Reads the night bits of the application's current uiMode. Only UI_MODE_NIGHT_YES gives true;
     * NO, UNDEFINED or a failure to reach the resources all fall through to false.
     */
    public static boolean isSystemDarkModeEnabled() {
        try {
            int nightModeFlags =
                    MynetHaberApp.getMynetApp().getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    return true;
                case Configuration.UI_MODE_NIGHT_NO:
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    public static void openGooglePlay(Context context, String packageName)
    {
        try {
            // we use the market URI scheme. This should direct Phones to the Play
            // Store app.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id="
                            + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // if the Play Store app is not installed, we instead open the URL
            // to the
            // application in the browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + packageName)));
        }
    }

    /**
     * When the model string already begins with the manufacturer (case-sensitive), only the model
     * is shown; otherwise the manufacturer is prefixed. In that branch only the manufacturer goes
     * through capitalize, so manufacturer samsung with model SM-X gives Samsung SM-X.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Finds the Build.VERSION_CODES constant whose value equals the running SDK_INT by reflection.
     * getInt ignores its object argument for static fields. A non-int field throws, is printed and
     * leaves fieldValue at -1 so it cannot match. getFields has no defined order, so if two
     * constants share the value either name may come back. No match or a reflection failure gives
     * an empty string.
     */
    public static String getDeviceOSVersionName(){
        try {
            final Field[] fields = Build.VERSION_CODES.class.getFields();
            for (final Field field : fields) {
                String fieldName = field.getName();
                int fieldValue = -1;

                try {
                    fieldValue = field.getInt(new Object());
                } catch (final Exception ignored) {
                    ignored.printStackTrace();
                }

                if (fieldValue == Build.VERSION.SDK_INT) {
                    return fieldName;
                }
            }
        }catch (Exception e){

        }
        return "";
    }

    /**
     * Uppercases the first letter at the start and after any whitespace, leaving every other
     * character as it is. Non-letters do not consume the flag, so 9x pro becomes 9X Pro. Null or
     * empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    /**
     * Lowercases the whole input, splits on single spaces and uppercases the first character of
     * each non-empty word. Empty pieces from repeated spaces are skipped and get no separator, so
     * HELLO  WORLD becomes Hello World. A leading space still yields a leading space, because the
     * first real word then has i > 0. Null input throws.
     */
    public static String capitalizeOnlyFirstLetters(String input) {
        final StringBuilder result = new StringBuilder();

        String[] words = input.toLowerCase().split(" ");

        for (int i = 0; i < words.length; i++) {
            String word = words[i];

            if (i > 0 && word.length() > 0) {
                result.append(" ");
            }

            if (word.length() > 0) {
                result.append(word.substring(0, 1).toUpperCase()+word.substring(1));
            }
        }

        return result.toString();
    }

    /**
     * Maps the twelve Turkish-specific letters to plain ASCII letters, then removes every
     * character that is not an ASCII letter, spaces and digits included: Şişli 34 becomes Sisli.
     */
    public static String replaceAllTurkishCharacters(String a){
        a = a.replace("Ğ", "G");
        a = a.replace("Ü", "U");
        a = a.replace("Ş", "S");
        a = a.replace("İ", "I");
        a = a.replace("Ç", "C");
        a = a.replace("Ö", "O");
        a = a.replace("ğ", "g");
        a = a.replace("ü", "u");
        a = a.replace("ş", "s");
        a = a.replace("ı", "i");
        a = a.replace("ç", "c");
        a = a.replace("ö", "o");


        a = a.replaceAll("[^A-Za-z]", "");


        return a;
    }

    /**
     * Same letter mapping as replaceAllTurkishCharacters, but spaces, digits and punctuation are
     * kept, so Şişli 34 becomes Sisli 34.
     */
    public static String replaceAllTurkishCharacters2(String a){
        a = a.replace("Ğ", "G");
        a = a.replace("Ü", "U");
        a = a.replace("Ş", "S");
        a = a.replace("İ", "I");
        a = a.replace("Ç", "C");
        a = a.replace("Ö", "O");
        a = a.replace("ğ", "g");
        a = a.replace("ü", "u");
        a = a.replace("ş", "s");
        a = a.replace("ı", "i");
        a = a.replace("ç", "c");
        a = a.replace("ö", "o");

        return a;
    }

    /**
     * Produces a lowercase hyphenated slug. Turkish letters map to lowercase ASCII, then the text
     * is trimmed and lowercased, and each single space becomes one hyphen. Çay Bahçesi traces to
     * cay Bahcesi, then cay bahcesi, then cay-bahcesi. Other punctuation is kept, and runs of
     * spaces give runs of hyphens.
     */
    public static String slugify(String text)
    {
        String a = text;
        a = a.replace("Ğ", "g");
        a = a.replace("Ü", "u");
        a = a.replace("Ş", "s");
        a = a.replace("İ", "i");
        a = a.replace("Ç", "c");
        a = a.replace("Ö", "o");
        a = a.replace("ğ", "g");
        a = a.replace("ü", "u");
        a = a.replace("ş", "s");
        a = a.replace("ı", "i");
        a = a.replace("ç", "c");
        a = a.replace("ö", "o");

        a = a.replace("İ", "i");
        a = a.replace("ı", "i");
        a = a.replace("ğ", "g");
        a = a.replace("Ğ", "g");
        a = a.replace("ü", "u");
        a = a.replace("Ü", "u");
        a = a.replace("ş", "s");
        a = a.replace("Ş", "s");
        a = a.replace("ç", "c");
        a = a.replace("Ç", "c");
        a = a.replace("ö", "o");
        a = a.replace("Ö", "o");

        a = a.trim();
        // With the root locale, a remaining plain 'I' lowercases to ASCII 'i', since the
        // replacements above have already run.
        a = a.toLowerCase(Locale.ROOT);

        a = a.replace(" ", "-");

        Log.d("Slugify", a);

        return a;
    }

    /**
     * Sizes the buffer from available(), reads once and decodes the bytes as UTF-8. An
     * IOException, a missing asset included, is reported and gives null, so callers must handle a
     * null result.
     */
    public static String loadJSONFromAsset(Context context, String filename) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            Utils.catchExceptions(ex);
            return null;
        }
        return json;
    }

    /**
     * Shifts now by the given number of days through DAY_OF_YEAR, which carries over month and
     * year boundaries; a negative count goes back. The result is formatted with the given pattern
     * in the default locale and time zone.
     */
    public static String getCalculatedDate(String dateFormat, int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(dateFormat);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return s.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss timestamp as dd.MM.yyyy HH:mm, dropping the seconds. Text
     * that does not parse is printed and yields null.
     */
    public static String parseDateToddMMyyyy(String time) {
        final String INPUT_PATTERN = "yyyy-MM-dd HH:mm:ss";
        final String OUTPUT_PATTERN = "dd.MM.yyyy HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(INPUT_PATTERN);
        SimpleDateFormat outputFormat = new SimpleDateFormat(OUTPUT_PATTERN);

        Date date;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Picks the largest unit with a positive count and returns that count with a fixed label for
     * it. The units are years of 365 days, then months of 30 days, days, hours and minutes, with a
     * last label for anything shorter. Example: 45 days gives 45/365 = 0 years, then 45/30 = 1
     * month. Null, empty or unparseable input returns an empty string.
     */
    public static String getElapsedTime(String startDate) {
        if (startDate == null || startDate.isEmpty()) {
            return "";
        }

        final String INPUT_PATTERN = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(INPUT_PATTERN);
        Date mDate = null;

        try {
            mDate = inputFormat.parse(startDate);
        } catch (ParseException e) {
            Utils.catchExceptions(e);
        }

        if (mDate == null) {
            return "";
        }
        // A start time in the future makes this negative; every count is then zero or below, so
        // the final fallback label is returned.
        long timeInMilliseconds = new Date().getTime() - mDate.getTime();

        long diffInDays = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds);

        int yearCount = (int) (diffInDays / 365);
        if (yearCount > 0) {
            return yearCount + " yıl önce";
        }
        int monthCount = (int) (diffInDays / 30);
        if (monthCount > 0) {
            return monthCount + " ay önce";
        }
        if (diffInDays > 0) {
            return diffInDays + " gün önce";
        }

        long diffInHours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds);
        if (diffInHours > 0) {
            return diffInHours + " saat önce";
        }

        long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds);
        if (diffInMinutes > 0) {
            return diffInMinutes + " dakika önce";
        }


        return "birkaç saniye önce";
    }

    /**
     * Appends each element followed by token and a space, then cuts the last two characters, which
     * removes the trailing separator exactly when token is one character. Example: a and b with a
     * comma builds "a, b, " and returns "a, b". An empty list returns an empty string.
     */
    public static String componentsJoinedByString(List<String> array, String token) {
        String joinedString = "";

        Iterator<String> iterator = array.iterator();
        while (iterator.hasNext()) {
            String obj = iterator.next();
            joinedString += obj + token + " ";
        }

        if (joinedString.length() > 2) {
            return joinedString.substring(0, joinedString.length() - 2);
        } else {
            return joinedString;
        }
    }

    /**
     * Deletion results are not checked, so anything that cannot be removed stays without any
     * report.
     */
    public static void clearCache(final Context context){
        File cacheDir = new File(context.getApplicationContext().getCacheDir(),
                PICASSO_CACHE);
        if (cacheDir.exists()) {
            deleteFolder(cacheDir);
        }
    }

    /**
     * Recurses depth-first so every child is gone before its parent is deleted, because
     * File.delete removes only empty directories.
     */
    private static void deleteFolder(File f) {
        if (f.isDirectory())
        {
            for (File c : f.listFiles())
                deleteFolder(c);
        }
        f.delete();
    }

    /**
     * Requests or abandons transient audio focus on the music stream with no listener, so no
     * focus-change callbacks arrive. A null context does nothing, and any failure is swallowed.
     */
    public static void requestAudioFocus(Context mainActivity, boolean focus){
        try{
            if(mainActivity != null){
                if(focus){
                    AudioManager am = (AudioManager)mainActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }else{
                    AudioManager am = (AudioManager)mainActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    am.abandonAudioFocus(null);
                }
            }
        }catch (Exception e){}
    }

    // Get Stack trace from exceptions
    public static String getStackTrace(final Throwable throwable) {
        // Renders the full trace, causes included, into a string through a PrintWriter over a
        // StringWriter; nothing goes to a log or stream.
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        pw.flush();
        sw.flush();
        return sw.toString();
    }

    /**
     * The exception is created only to capture the call site and is never thrown. Its trace starts
     * at this method and then lists the callers.
     */
    public static String getCurrentStackTrace(){
        Throwable ex = new Exception();
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        ex.printStackTrace(pw);
        pw.flush();
        sw.flush();
        return sw.toString();
    }

    /**
     * Writes to the public Downloads directory under the given name, creating the file first when
     * it is missing. If that step fails, the error is reported and nothing is written.
     */
    public static void writeToFile(String filename, String text) {
        File file;
        FileOutputStream outputStream = null;
        OutputStreamWriter fw;

        try {
            String filePathWithoutfilename = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/";
            String filePath = filePathWithoutfilename+filename;
            file = new File(filePath);

            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            Utils.catchExceptions(e);
            return;
        }

        try{
            // Append mode, so repeated calls add to the same file in public Downloads. Write
            // errors are reported.
            outputStream = new FileOutputStream(file, true);
            fw = new OutputStreamWriter(outputStream);

            fw.append(text);
            // Closing the writer first pushes its buffered text into the stream. The stream closes
            // again in finally, where a second close has no effect and errors are ignored.
            fw.close();

            outputStream.flush();
            outputStream.close();
        }catch (IOException e){
            Utils.catchExceptions(e);
        }finally {
            if (outputStream != null) {
                try { outputStream.close(); } catch (IOException ignored) { }
            }
        }
    }

    /**
     * Compares the default display's width and height. Taller than wide is portrait, and anything
     * else, square included, is landscape, so ORIENTATION_UNDEFINED is only the starting value and
     * is never returned.
     */
    public static int getScreenOrientation(Activity activity)
    {
        Display getOrient = activity.getWindowManager().getDefaultDisplay();
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        if (getOrient.getWidth() < getOrient.getHeight()) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }

        return orientation;
    }

    /**
     * Walks every interface and returns the first non-loopback address containing a colon, which
     * is the IPv6 form, so IPv4 addresses are skipped. No match or an enumeration error gives an
     * empty string.
     */
    public static String getIPAddress() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        // only IPv6 addresses are returned, without the zone suffix
                        if (!isIPv4) {
                            int delim = sAddr.indexOf('%');
                            return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception ignored) { }
        return "";
    }

    /**
     * The one-element array is a flag that both anonymous callbacks can set, and whichever runs
     * first claims it, so the email opens at most once. The timer path opens it without an IP
     * line. The context is held weakly so pending callbacks do not keep it alive; if it has been
     * collected, showComplaint returns without acting. new Handler() binds to the calling thread's
     * Looper, so the caller needs one, such as the main thread.
     */
    public static void showComplaintEmail(Context context) {
        Call<IPEntity> call = RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getIP("https://ons.ornek.example/getipaddress.php");
        WeakReference<Context> weakContext = new WeakReference<>(context);
        final boolean[] isCompleted = {false};
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isCompleted[0]) {
                    isCompleted[0] = true;
                    showComplaint(null, weakContext.get());
                }
            }
        }, 2500);
        call.enqueue(new Callback<IPEntity>() {
            @Override
            public void onResponse(Call<IPEntity> call, Response<IPEntity> response) {
                if (!isCompleted[0]) {
                    isCompleted[0] = true;
                    // A response with a null body opens the email without an IP line.
                    // onFailure leaves the flag for the timeout to claim.
                    IPEntity entity = response.body();
                    showComplaint(entity != null ? entity.ip : null, weakContext.get());
                }
            }

            @Override
            public void onFailure(Call<IPEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the mail body from the app version with Consts.card_id, SDK level, device name, the
     * IP when known and the current local time. A logged-in user adds the username. Otherwise a
     * fixed description goes above the divider, plus the username stored under the
     * last-attempted-login key when present. The push token is appended even when absent, and
     * StringBuilder then writes null. ACTION_SENDTO with mailto: limits the chooser to mail apps.
     */
    private static void showComplaint(String ip, Context context) {
        if (context == null) {
            return;
        }
        StringBuilder deviceInfo = new StringBuilder()
                .append("Uygulama versiyonu: 4.188 (686.")
                .append(Consts.card_id)
                .append(")")
                .append("\nAndroid versiyonu: ")
                .append(Build.VERSION.SDK_INT)
                .append("\nCihaz modeli: ")
                .append(Utils.getDeviceName())
                .append(ip == null ? "" : "\nIP: " + ip)
                .append("\nDate: ")
                .append(new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date()));
        String description = "";
        if (LoginDataStorage.isLoggedIn()) {
            deviceInfo.append("\nKullanıcı adı: ")
                    .append(LoginDataStorage.getInstance().getUsername());
        } else {
            String username = CommonUtilities.getStringFromSharedPrefs(context, "MynetHaberAndroidDefaultPrefFileName", "last_attempted_login_username");
            description = "Size daha iyi hizmet verebilmemiz icin lütfen Ornek kullanıcı adınızı yazınız.";
            if (username != null && !username.isEmpty()) {
                deviceInfo.append("\nSon denenmiş kullanıcı adı: ")
                        .append(username);
            }
        }
        String pushToken = CommonUtilities.getStringFromSharedPrefs(context, "MynetHaberAndroidDefaultPrefFileName", "push_token");
        deviceInfo
                .append("\nPush Token: ")
                .append(pushToken);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        String[] tos = {"mobil@ornek.example"};
        intent.setData(Uri.parse("mailto:")); // only email clients should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, tos);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Ornek Android uygulaması hakkında");
        intent.putExtra(Intent.EXTRA_TEXT, description + "\n\n" + "\n____________________________\n" + deviceInfo.toString());
        context.startActivity(Intent.createChooser(intent, "Send mail"));
    }

    /**
     * True for a null context or an Activity that is finishing or destroyed; any other context,
     * such as the application, is reported as alive.
     */
    public static boolean isContextDestroyed(Context context)
    {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity)
        {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates all three values against a strict 24-hour HH:mm:ss pattern, parses them onto the
     * same epoch day, and moves some of them one day forward so that windows crossing midnight can
     * be compared. The result is -1 when current lands before start, 0 when it falls inside, and 1
     * otherwise. Trace for 08:00:00 to 17:00:00: current 12:00:00 is before end, so current and
     * start move to the next day. End then moves too, and the result is 0. Current 07:00:00 also
     * moves but stays before start, giving -1.
     */
    public static int compareHours(String startDate , String endDate , String currentDate) throws ParseException {
        /**
         * startDate : HH:mm:ss
         * endDate : HH:mm:ss
         * currentDate  :HH:mm:ss
         */

        if(!startDate.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$") || !endDate.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$") || !currentDate.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$")){
            // Malformed text fails here with IllegalArgumentException before any parsing.
            throw new IllegalArgumentException("Not a valid time, expecting HH:MM:SS format");
        }

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date startDateTime = sdf.parse(startDate);
        Calendar calendarG = Calendar.getInstance();
        calendarG.setTime(startDateTime);
        sdf = new SimpleDateFormat("HH:mm:ss");
        Date currentDateTime = sdf.parse(currentDate);
        Calendar calendarGG = Calendar.getInstance();
        calendarGG.setTime(currentDateTime);
        sdf = new SimpleDateFormat("HH:mm:ss");
        Date endDateTime = sdf.parse(endDate);
        Calendar calendarGGG = Calendar.getInstance();
        calendarGGG.setTime(endDateTime);

        if(currentDateTime.compareTo(endDateTime) < 0)
        {
            calendarGG.add(Calendar.DATE, 1);
            currentDateTime = calendarGG.getTime();
        }

        // With a window that crosses midnight, such as 22:00:00 to 06:00:00, start is not before
        // end and stays on the first day. Current 03:00:00 moves to the next day, end then moves
        // as well, and the result is 0.
        if(startDateTime.compareTo(endDateTime) < 0)
        {
            calendarG.add(Calendar.DATE, 1);
            startDateTime = calendarG.getTime();
        }

        if(currentDateTime.before(startDateTime))
        {
            System.out.println(" Time is Lesser ");
            return -1;
        }
        else
        {
            if(currentDateTime.after(endDateTime))
            {
                calendarGGG.add(Calendar.DATE, 1);
                endDateTime = calendarGGG.getTime();
            }

            System.out.println("Comparing , Start Time /n " + startDateTime);
            System.out.println("Comparing , End Time /n " + endDateTime);
            System.out.println("Comparing , Current Time /n " + currentDateTime);

            if(currentDateTime.before(endDateTime))
            {
                System.out.println("RESULT, Time lies b/w");
                return 0;
            }
            else
            {
                System.out.println("RESULT, Time does not lies b/w");
                return 1;
            }
        }
    }

    /**
     * Parses all three values as yyyy-MM-dd HH:mm and places checkDate against the window: -1
     * before start, 1 after end, 0 otherwise, so both endpoints count as inside. Any failure,
     * unparseable or null text included, is printed and returns -2.
     */
    public static int compareDates(String startDate, String endDate, String checkDate){
        String pattern = "yyyy-MM-dd HH:mm" ;
        SimpleDateFormat format = new SimpleDateFormat(pattern, new Locale("tr", "TR"));

        try{
            Date dateStart = format.parse(startDate);
            Date dateEnd = format.parse(endDate);
            Date dateCheck = format.parse(checkDate);
            if(dateCheck.before(dateStart))
            {
                return -1;
            }
            else if(dateCheck.after(dateEnd))
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return -2;
    }

    /**
     * getIdentifier returns 0 when this package has no drawable by that name, so callers must pass
     * the name of an existing drawable resource.
     */
    public static Drawable getDrawableByFileName(String fileName) {
        Context mContext = MynetHaberApp.getMynetApp().getApplicationContext();

        int id = mContext.getResources().getIdentifier(fileName, "drawable", mContext.getPackageName());

        Drawable d = ResourcesCompat.getDrawable(mContext.getResources(), id, null);

        return d;
    }

    /**
     *
     * @param hourOfDay 24 hour clock
     * @param minute minute of the hour
     * @param workName tag of the scheduled work
     */
    public static void scheduleDailyWork(int hourOfDay, int minute, String workName) {
        //get Calendar instance
        Calendar calendar = Calendar.getInstance();
        // Moves to tomorrow when the target hour has passed. It also moves when the hour matches
        // and the current minute plus one reaches the target. At 10:30, a target of 10:31 gives 30
        // + 1 >= 31 and is scheduled for tomorrow. A target of 10:45 stays today with about 15
        // minutes of delay. A later hour always stays today.
        long now_timestamp=calendar.getTimeInMillis();
        //move to tomorrow if the time has already passed today
        if(calendar.get(Calendar.HOUR_OF_DAY) > hourOfDay // hour already passed for today
                || calendar.get(Calendar.HOUR_OF_DAY) == hourOfDay && calendar.get(Calendar.MINUTE)+1>=minute){
            calendar.add(Calendar.DATE, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Seconds and milliseconds are zeroed so the job lands on the minute. The delay is
        // measured from the instant read before the calendar was moved.
        long fire_timestamp=calendar.getTimeInMillis();
        long initial_delay_in_millis=fire_timestamp-now_timestamp;

        WorkManager workManager = WorkManager.getInstance(MynetHaberApp.getMynetApp());

        //Stop all previously running scheduled repeating works
        workManager.cancelAllWorkByTag(workName);

        // The 24-hour period counts from the first run after the initial delay, so later runs stay
        // near the chosen time of day, though WorkManager may defer any run.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(NotificationWorker.class, 24, TimeUnit.HOURS) // Run every 24 hour period
                .setInitialDelay(initial_delay_in_millis, TimeUnit.MILLISECONDS)
                .addTag(workName)
                .build();

        workManager.enqueue(periodicWorkRequest);
        Log.d("WorkManager","Periodic Work Request (period= 24h) Scheduled For: " + new Date(calendar.getTimeInMillis()).toString() + " initial delay is : " + initial_delay_in_millis);
    }

    /**
     * Each entry is written as " key => value;", so a bundle holding a=1 gives Bundle{ a => 1;
     * }Bundle, and null values print as null.
     */
    public static String bundle2string(Bundle bundle) {
        StringBuffer string = new StringBuffer("Bundle{");
        for (String key : bundle.keySet()) {
            string.append(" " + key + " => " + bundle.get(key) + ";");
        }
        string.append(" }Bundle");
        return string.toString();
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, returning false and
     * leaving the rest in place. Otherwise it returns the result of deleting dir itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }

    /**
     * For each pair, the span runs from the first occurrence of the phrase to the end of its last
     * occurrence, so a phrase that appears twice gets one span covering everything between. Each
     * phrase must occur in text, since a missing one gives a start of -1. LinkMovementMethod is
     * what routes taps to the ClickableSpans.
     */
    public static TextView createLink(TextView textView, String text, ArrayList<Pair<String, ClickableSpan>> clickables) {
        SpannableString spanString = new SpannableString(text);

        for (Pair<String, ClickableSpan> pair : clickables) {
            int start = text.indexOf(pair.first);
            int lastIndexOf = text.lastIndexOf(pair.first);
            int end = lastIndexOf + pair.first.length();
            spanString.setSpan(pair.second, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return textView;
    }

    /**
     * Tries the SIM country first. CDMA phones then use the home-operator lookup, and other phones
     * use the network country. Only a two-letter result is accepted, and it is returned
     * lowercased. Anything else, a missing telephony service or an exception gives an empty
     * string.
     */
    public static String getDeviceCountryCode (Context context){
        try {
            String countryCode;

            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Try to get country code from TelephonyManager service
            if (manager != null) {
                countryCode = manager.getSimCountryIso();
                if (countryCode != null && countryCode.length() >= 2) {
                    // Empty statement: the SIM value is kept and validated below.
                    ;
                    // SIM country code is available
                } else if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) // device is not 3GPP, let's try to get country code assigned to CDMA network operator
                {

                    countryCode = getCDMACountryIso();
                } else {
                    // Device is 3GPP compatible
                    countryCode = manager.getNetworkCountryIso();
                }

            } else {
                countryCode = "";
            }

            if (countryCode != null && countryCode.length() == 2) {
                countryCode = countryCode.toLowerCase();
                return countryCode;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Calls the static android.os.SystemProperties get method through reflection, where the
     * receiver passed to invoke is ignored. The first three characters of the property are taken
     * as a number for the switch below. Numbers not listed give null, and so does any failure,
     * such as a property shorter than three characters. The uppercase results are lowercased by
     * getDeviceCountryCode.
     */
    private static String getCDMACountryIso(){
        try {
            // Get class SystemProperties from runtime
            @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // prepare parameter
            String param = "ro.cdma.home.operator.numeric";
            //call static method of this class with parameter
            Object v = get.invoke(c, param);
            // Get Mobile Country Code
            String mcc = ((String) v).substring(0, 3);
            switch (Integer.parseInt(mcc)) {
                case 330:
                    return "PR";

                case 310:
                case 311:
                case 312:
                case 316:
                    return "US";

                case 283:
                    return "AM";

                case 204:
                    return "NL";

                case 255:
                    return "UA";

                case 232:
                    return "AT";

                case 634:
                    return "SD";

                case 262:
                    return "DE";

                case 247:
                    return "LV";

                case 455:
                    return "MO";

                case 414:
                    return "MM";

                case 434:
                    return "UZ";

                case 460:
                    return "CN";

                case 619:
                    return "SL";

                case 450:
                    return "KR";
            }
            return null;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Strips only trailing '\n' characters while '\r', spaces and tabs stay, so "abc\n\n" becomes
     * abc and "abc\r\n" becomes "abc\r".
     */
    public static CharSequence noTrailingWhiteLines(CharSequence text) {

        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    /**
     * checks if a string (first parameter) contains any of the strings provided
     * @param myString string to be checked
     * @param keywords strings which we want to check if they are present or not in mystring
     * @return true if any of the given strings contains in first string, false otherwise.
     */

    public static boolean containsAny(String myString, String... keywords)
    {
        // Keywords are joined with '|' into one regular expression, so each keyword is a pattern,
        // not literal text: '.' matches any character, and an unbalanced '(' makes compile throw.
        // Flags 0 keeps matching case-sensitive. An empty keyword matches everywhere, so abc
        // checked against x and an empty keyword gives true.
        if(myString == null || myString.isEmpty() || keywords == null || keywords.length == 0){
            return false;
        }
        int flags = 0;
        Pattern pattern = Pattern.compile(String.join("|", keywords), flags);
        return pattern.matcher(myString).find();
    }

    /**
     * Gets the last known location from the GPS provider, falling back to the network provider
     * @param context Application context
     * @return Location if available, null otherwise
     */
    public static Location getLastKnownLocation(final Context context) {
        // Check if permissions are granted
        boolean hasFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        
        // Without either location permission, no provider is queried.
        if (!hasFineLocation && !hasCoarseLocation) {
            return null;
        }
        
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }
            
            // Only cached fixes are read. GPS is preferred, the network provider is asked only
            // when GPS has none, and null comes back when neither has a fix. A returned fix can be
            // old.
            Location bestLocation = null;
            
            // Try GPS provider first (most accurate)
            try {
                bestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (SecurityException e) {
                // Permission issue, continue to next provider
            }
            
            // Try Network provider if GPS not available
            if (bestLocation == null) {
                try {
                    bestLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (SecurityException e) {
                    // Permission issue
                }
            }
            
            return bestLocation;
            
        } catch (Exception e) {
            // Silent fail - don't crash the app
            return null;
        }
    }

    /**
     * Checks if the given location is within Turkey
     * This uses the Geocoder to resolve the country of the location
     * @param context Application context
     * @param location Location to check
     * @return true if location is in Turkey, false otherwise
     */
    public static boolean isLocationInTurkey(final Context context, Location location) {
        // Reverse-geocodes one address in a Turkish locale; getFromLocation is a blocking call
        // that may use the network, so run this off the main thread. The country name is matched
        // against its English and Turkish spellings, and the code tr also counts, but only when a
        // name is present. A null location, no geocoder or any failure gives false.
        try {
            if (!Geocoder.isPresent()) {
                return false;
            }
            
            Geocoder geocoder = new Geocoder(context, new Locale("tr", "TR"));
            List<Address> addresses = geocoder.getFromLocation(
                location.getLatitude(),
                location.getLongitude(),
                1
            );
            
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String country = address.getCountryName();
                String countryCode = address.getCountryCode();
                
                if (!TextUtils.isEmpty(country)) {
                    return country.toLowerCase().contains("turkey") || 
                            country.toLowerCase().contains("türkiye") ||
                            country.toLowerCase().contains("turkiye")
                            || "tr".equalsIgnoreCase(countryCode);
                }
            }
        } catch (Exception e) {
            // Silent fail
        }
        
        return false;
    }
}
