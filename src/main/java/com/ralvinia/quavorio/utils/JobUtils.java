package com.ralvinia.quavorio.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.quavorio.netmodule.util.DeviceUtils;
import com.ralvinia.quavorio.base.QuavoRioApplication;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JobUtils {

    private static final String SALT = "<SIGN_SALT>";

    /**
     * Request sign: SHA-1 of timestamp + user_id + company_id (the stored role ids the request
     * carries) + salt, as netmodule CommonParamsInterceptor signs.
     */
    public static String getSign(Context context, long timestamp) {
        RoleManager roles = RoleManager.Companion.getInstance();
        return SHA.getSHA1(timestamp + roles.getUser().getUser_id() + roles.getCompany().getCompany_id() + SALT);
    }

    /** Token of one action from this device: SHA-1 of action + device id + salt. */
    public static String getToken(String action, Context context) {
        return SHA.getSHA1(action + DeviceUtils.getDeviceUniqueId(context) + SALT);
    }

    public static String getLocalVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static DisplayMetrics metrics(Context context, boolean real) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (real) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context, false).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context, false).heightPixels;
    }

    /** Height of the whole display, system bars included. */
    public static int getScreenRealHeight(Context context) {
        return metrics(context, true).heightPixels;
    }

    /** True for tall displays (height at least 1.97 times the width). */
    public static boolean isAllScreenDevice(Context context) {
        DisplayMetrics m = metrics(context, true);
        float w = Math.min(m.widthPixels, m.heightPixels);
        float h = Math.max(m.widthPixels, m.heightPixels);
        return w > 0 && h / w >= 1.97f;
    }

    /** Opens the dialer with the number. */
    public static void call(String phone) {
        Context context = QuavoRioApplication.getInstance();
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The time as milliseconds since 1970, 0 when the text does not fit the pattern. */
    public static long getDateTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Whole days from start to end (both in the pattern). */
    public static long dateDiff(String start, String end, String pattern) {
        return TimeUnit.MILLISECONDS.toDays(getDateTime(end, pattern) - getDateTime(start, pattern));
    }

    /** A text file of the app's assets, "" when it cannot be read. */
    public static String getFromAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("JobUtils", "no asset " + name, e);
            return "";
        }
    }

    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            Log.w("JobUtils", "cannot read " + uri, e);
            return null;
        }
    }

    /** Saves the bitmap as JPEG under the app's picture folder; returns its path, or "" on failure. */
    public static String saveMyBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        Context context = QuavoRioApplication.getInstance();
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        File file = new File(dir, name);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("JobUtils", "cannot save " + file, e);
            return "";
        }
    }

    /** The bitmap scaled to width x height and saved as saveMyBitmap does. */
    public static String clipAndSaveBitmap(Bitmap bitmap, int width, int height, String name) {
        return bitmap == null ? "" : saveMyBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), name);
    }

    /** The file path of a media content uri (or of a file uri), null when it has none. */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver resolver) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = resolver.query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column[0]));
            }
        } catch (RuntimeException e) {
            Log.w("JobUtils", "no path for " + uri, e);
        }
        return null;
    }
}
