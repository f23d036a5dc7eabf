/*
 * One template, used both as parsed from the server and as a LitePal row. entityId is the server's
 * id, while downloadFlag, localFilePath and fileSize describe the local copy after a download.
 */
package com.rensavex.excel.entity;

import org.litepal.crud.LitePalSupport;

/** An office template from the template server; a stored row with downloadFlag 1 is downloaded. */
public class MubanEntityVo extends LitePalSupport {
    private String entityId;
    private String title;
    private String imgUrl;
    private int downloadFlag;
    /**
     * Null until a download records where the file was saved; read back to open or share the saved
     * copy.
     */
    private String localFilePath;
    private long fileSize;

    public String getEntityId() {
        return entityId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getDownloadFlag() {
        return downloadFlag;
    }

    public void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
