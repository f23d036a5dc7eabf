package com.xiao.nicevideoplayer;

/** Stand-in for NiceVideoPlayer's manager: one player plays at a time. */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    void c(NiceVideoPlayer player) {
        if (current != null && current != player) current.G();
        current = player;
    }

    /** Releases the current player. */
    public void b() {
        if (current != null) {
            current.G();
            current = null;
        }
    }
}
