/*
 * Persists app-wide strings in one private SharedPreferences file named MyApp, through static
 * getter and setter pairs, each bound to its own key constant. Getters return an empty string for
 * a key that was never written. Setters commit with apply, so later reads see the new value at
 * once while the disk write finishes in the background. Utils.themeManager is one writer, storing
 * only Night or Day under the Theme key.
 */
package ir.velroria.users.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class Cache {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private Cache() {
    }

    /**
     * Renaming this or any key constant below makes values saved under the old name unreachable
     * from these methods.
     */
    private static final String CACHE_NAME = "MyApp";
    private static final String SIZE = "Size";
    private static final String CHECK_TIME = "CheckTime";
    private static final String CURRENT_FRAGMENT = "CurrentFragment";
    private static final String BASE_URL = "BaseUrl";
    private static final String IMAGE_URL = "ImageUrl";
    private static final String THEME = "Theme";
    private static final String MOBILE = "Mobile";
    private static final String USER_ID = "UserID";
    private static final String IMAGE = "Image";
    private static final String USER_NAME = "UserName";
    private static final String TOKEN = "Token";

    /**
     * Asks the context for the preferences file on every call; Android returns the same instance
     * for the same name within a process, so a write through one call is seen by the next.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSize(Context context) {
        // Returns the stored text as-is; no parsing or validation happens here.
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(SIZE, "");
    }

    public static void setSize(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Overwrites any previous value; putString with null removes the entry, after which
        // getSize returns the empty default again.
        editor.putString(SIZE, data);
        editor.apply();
    }

    public static String getCheckTime(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(CHECK_TIME, "");
    }

    public static void setCheckTime(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CHECK_TIME, data);
        editor.apply();
    }

    public static String getCurrentFragment(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(CURRENT_FRAGMENT, "");
    }

    public static void setCurrentFragment(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CURRENT_FRAGMENT, data);
        editor.apply();
    }

    public static String getBaseUrl(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(BASE_URL, "");
    }

    public static void setBaseUrl(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BASE_URL, data);
        editor.apply();
    }

    public static String getImageUrl(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(IMAGE_URL, "");
    }

    public static void setImageUrl(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(IMAGE_URL, data);
        editor.apply();
    }

    /**
     * Holds Night or Day when written by Utils.themeManager, or the empty default before any theme
     * was saved.
     */
    public static String getTheme(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(THEME, "");
    }

    public static void setTheme(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(THEME, data);
        editor.apply();
    }

    public static String getMobile(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(MOBILE, "");
    }

    public static void setMobile(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(MOBILE, data);
        editor.apply();
    }

    public static String getUserId(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(USER_ID, "");
    }

    public static void setUserId(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_ID, data);
        editor.apply();
    }

    public static String getUserName(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(USER_NAME, "");
    }

    public static void setUserName(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_NAME, data);
        editor.apply();
    }

    public static void setImage(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(IMAGE, data);
        editor.apply();
    }

    /**
     * Returns the empty string until setToken has run.
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(TOKEN, "");
    }

    public static void setToken(Context context, String data) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // apply updates memory immediately, but a process kill right after this call can drop the
        // disk write.
        editor.putString(TOKEN, data);
        editor.apply();
    }
}
