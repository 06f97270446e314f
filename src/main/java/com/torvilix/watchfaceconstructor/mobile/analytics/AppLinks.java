/*
 * Helpers that reach outside apps from the phone screens: a check that a package is installed, the
 * Play Store page for a package, two social pages, and an email to support with a given subject.
 */
package com.torvilix.watchfaceconstructor.mobile.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLinks {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup succeeds matters, and an
            // unknown package throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openPlayStore(Context context, String packageName) { open(context, "market://details?id=" + packageName); }
    public static void openFacebook(Context context) { open(context, "https://www.facebook.com/torvilix"); }
    public static void openInstagram(Context context) { open(context, "https://www.instagram.com/torvilix"); }

    public static void sendEmail(Context context, String subject) {
        // ACTION_SENDTO with a mailto URI targets email apps only.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@torvilix.com")).putExtra(Intent.EXTRA_SUBJECT, subject));
    }

    private static void open(Context context, String url) { context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
}
