/*
 * Static helpers for the activities: an HTTP GET and a form POST that return the body as text,
 * Base64 decoding and encoding, a connectivity check, dialogs for a lost connection and for
 * leaving the app, and intents to outside pages. The network helpers return null on failure
 * instead of throwing, so callers must test the result. The dialog helpers cast their Context to
 * Activity, so they need an Activity context. nextYandexKey steps a shared index through
 * Constants.tokens.
 */
package com.alranex.lhaps.Classes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.alranex.lhaps.Activity.Activity3;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.R;
import com.yandex.metrica.YandexMetrica;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {
    /**
     * Reads the whole body one byte at a time for a 200 response; any other status gives null, and
     * exceptions are logged and also give null. The connection is closed in every case.
     */
    public static String getContent(String path) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(path).openConnection();
            int status = c.getResponseCode();
            String contentAsString = null;
            switch (status) {
                case HttpURLConnection.HTTP_OK:
                    InputStream in = c.getInputStream();
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    int i = in.read();
                    while (i != -1) {
                        bo.write(i);
                        i = in.read();
                    }
                    contentAsString = bo.toString();
                    break;
            }
            return contentAsString;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
        return null;
    }

    public static String posContent(String url, String query) {
        HttpURLConnection urlConnection = null;
        String result = null;
        // The body is the single form field text followed by the query.
        String urlParameters = "text=" + query;

        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            byte[] urlParamsByte = urlParameters.getBytes("UTF-8");
            urlConnection.setRequestProperty("Content-Length", Integer.toString(urlParameters.getBytes().length));
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            OutputStream os = urlConnection.getOutputStream();
            os.write(urlParamsByte);
            urlConnection.connect();

            int resultCode = urlConnection.getResponseCode();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();

            // Only a 200 response is read; otherwise result stays null.
            if (resultCode == HttpURLConnection.HTTP_OK) {
                InputStream responseStream = urlConnection.getInputStream();
                byte[] buffer = new byte[8192];

                while (true) {
                    int readBytes = responseStream.read(buffer);
                    if (readBytes == -1) break;

                    bo.write(buffer, 0, readBytes);
                    // The string is rebuilt from all bytes received so far after each chunk, so
                    // after the loop it holds the full body; an empty body leaves it null.
                    result = new String(bo.toByteArray(), "UTF-8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    public static String decode(String encoded) {
        try {
            // Decodes bytes with the platform default charset; malformed Base64 throws
            // IllegalArgumentException, which is logged and turned into null.
            return new String(Base64.decode(encoded, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encode(String stringEncode) {
        try {
            // Base64.DEFAULT wraps long output and ends it with a newline; a null argument throws
            // inside the try and yields null.
            return Base64.encodeToString(stringEncode.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True as soon as any reported network is CONNECTED; false when the service or the network
     * list is missing.
     */
    public static boolean isInternet(Activity activity) {
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        } else {
            NetworkInfo[] info = conMgr.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Dismisses any progress dialog first, then shows a dialog that back or outside taps can't
     * close: the positive button recreates the activity to retry, the negative one finishes it.
     */
    public static void dialogNoConnect(final Context context, ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.dialog_title))
                .setMessage(context.getResources().getString(R.string.dialog_message))
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.dialog_positive), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((Activity) context).recreate();
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                });
        dialog.show();
    }

    /**
     * Every button ends by finishing the activity; the yes button first counts toward the
     * interstitial interval, and the other two open outside pages.
     */
    public static void exitDialog(final Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage(R.string.dialog_close_msg)
                .setPositiveButton(R.string.dialog_option_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        AdsSettings.showAdsInter();
                        ((Activity) context).finish();
                    }
                })
                .setNegativeButton(R.string.dialog_option_rate_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The market: link opens the store app; without one,
                            // ActivityNotFoundException sends the user to the web store address
                            // instead.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.pakage)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Constants.pakage)));
                        }
                        ((Activity) context).finish();
                    }
                })
                .setNeutralButton(R.string.dialog_option_more, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.urlDeveloper)));
                        ((Activity) context).finish();
                    }
                });
        dialog.show();

    }

    public static void startDeveloper(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.urlDeveloper)));
    }

    /**
     * Opens Activity3 inside the app, not a browser.
     */
    public static void startBonusUrl(Context context) {
        context.startActivity(new Intent(context, Activity3.class));
    }

    /**
     * Counts the switch in Constants.number and advances position through tokens, wrapping to 0
     * from the last index or from any out-of-range value; with 3 tokens, positions go 0, 1, 2, 0.
     * It then reports an event to YandexMetrica naming the error code and the package.
     */
    public static void nextYandexKey() {
        Constants.number++;
        if (Constants.position >=0 && Constants.position < (Constants.tokens.size()-1)) {
            Constants.position++;
        }else{
            Constants.position = 0;
        }
        YandexMetrica.reportEvent("Код ошибки: "+Constants.codeTranslate+" в приле "+Constants.pakage);
    }


}
