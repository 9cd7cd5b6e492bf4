/*
 * Process-wide mutable settings held in public static fields with no locking or accessors; any
 * class can read or overwrite them, and fields without an initializer stay null, false or zero
 * until assigned.
 */
package com.alranex.lhaps;

import com.alranex.lhaps.Models.TokensModel;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static String metricaKey = "YOUR_METRICA_API_KEY";


    public static String adminka  = "aHR0cDovL29rcHVzaC5ydS9hcGtiYXphLw==";
    /**
     * Shared, unsynchronized ArrayList, so writers on several threads need outside locking.
     */
    public static List<TokensModel> tokens = new ArrayList<>();
    public static String language;

    public static String yandexTranslateApiToken;
    public static String codeTranslate;

    public static String urlDeveloper;
    public static String urlContent = "aHR0cDovL29rcHVzaC5ydS9hcGtiYXphL2FwaS9nZXRfY2F0ZWdvcnlfcG9zdHM/aWQ9MjM0";
    /**
     * Relative path with no scheme or host, so it only works once joined to a base address.
     */
    public static String urlRandomApps = "api/get_apps";

    public static int position = 0;
    public static int number = 1;

    public static String admobBannerId;
    public static String admobInterBannerId;
    public static String admobNativAdsId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

    public static boolean showAds = false;
    public static boolean showAdsAdmob = false;
    public static boolean showNativeAdsAdmob = false;
    public static boolean showAdsStartapp = false;
    public static boolean showBonusButton = false;

    public static String startappIdApp;

    public static String bonusUrl;


    public static int intervalInterAds = 1;
    public static int counterInter = 1;
    public static int countNativAdsBlocks = 2;
    public static String pakage;
}
