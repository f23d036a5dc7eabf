/*
 * Mirrors the reply's nesting: the download address sits inside a data object, so it is read as
 * getData().getDownAddr().
 */
package com.rensavex.excel.entity;

/** The template server's answer to v1/down/addr. */
public class DownloadUrlEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String downAddr;

        public String getDownAddr() {
            return downAddr;
        }
    }
}
