package com.rensavex.excel.entity;

import org.litepal.crud.LitePalSupport;

/** A document of "my documents". */
public class DocumentEntityVo extends LitePalSupport {
    private String title;

    public String getTitle() {
        return title;
    }
}
