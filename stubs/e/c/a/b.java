package e.c.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for XXPermissions: keeps the scoped-storage flag and collects the permissions asked for. */
public class b {
    static boolean scopedStorage;
    final List<String> permissions = new ArrayList<>();

    public static void c(boolean scoped) {
        scopedStorage = scoped;
    }

    public static b d(Context context) {
        return new b();
    }

    public b b(String permission) {
        permissions.add(permission);
        return this;
    }
}
