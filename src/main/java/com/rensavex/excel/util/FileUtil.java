/*
 * Helpers for sharing a file path through a content URI, deleting a file and reading its size.
 */
package com.rensavex.excel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /** Offers the file to other apps through the app's FileProvider. */
    public static void shareFile(Context context, String path) {
        // The authority is the package name plus .fileprovider and must match the provider
        // declared in the manifest. getUriForFile throws IllegalArgumentException when the path
        // lies outside that provider's configured roots.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        // The read-permission flag lets whichever app the user picks open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static long getFileSize(File file) {
        return file.length();
    }
}
