package com.rensavex.excel.util.oss;

import org.litepal.crud.LitePalSupport;

/** A video on OSS; a stored row marks it collected. */
public class OssFile extends LitePalSupport {
    private String fileId;
    private String fileName;

    public OssFile() {
    }

    public OssFile(String fileId, String fileName) {
        this.fileId = fileId;
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
