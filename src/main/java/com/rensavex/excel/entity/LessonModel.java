package com.rensavex.excel.entity;

import com.rensavex.excel.common.AppConfig;

import java.util.Arrays;
import java.util.List;

public class LessonModel {
    private final String title;
    private final String tag;

    public LessonModel(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    /** The lesson albums; each tag is the album's folder on OSS. */
    public static List<LessonModel> getAlbums() {
        return Arrays.asList(new LessonModel("Excel入门基础", "basic/"), new LessonModel("函数公式精讲", "function/"),
                new LessonModel("图表与数据透视", "chart/"));
    }

    /** The single lesson videos; each tag is the video's address on the server. */
    public static List<LessonModel> getVideos() {
        String files = AppConfig.getApiUrl() + "files/";
        return Arrays.asList(new LessonModel("快速填充序号", files + "lesson1.mp4"),
                new LessonModel("VLOOKUP查找数据", files + "lesson2.mp4"), new LessonModel("条件格式标记数据", files + "lesson3.mp4"),
                new LessonModel("数据有效性下拉菜单", files + "lesson4.mp4"), new LessonModel("冻结窗格", files + "lesson5.mp4"),
                new LessonModel("快捷键汇总", files + "lesson6.mp4"));
    }
}
