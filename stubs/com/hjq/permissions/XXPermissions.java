package com.hjq.permissions;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for XXPermissions: keeps the scoped-storage flag and collects the permissions asked for. */
public class XXPermissions {
    static boolean scopedStorage;
    final List<String> permissions = new ArrayList<>();

    public static void setScopedStorage(boolean scoped) {
        scopedStorage = scoped;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions();
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }
}
