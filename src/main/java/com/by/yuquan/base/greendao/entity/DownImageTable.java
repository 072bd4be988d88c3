package com.by.yuquan.base.greendao.entity;

/**
 * An image the app downloaded to replace a built-in one, stored by file name
 * (package name + e.g. "nodata_img.png").
 */
public class DownImageTable {
    private Long id;
    private String fileName;
    private byte[] fileByte;

    public DownImageTable() {
    }

    public DownImageTable(Long id, String fileName, byte[] fileByte) {
        this.id = id;
        this.fileName = fileName;
        this.fileByte = fileByte;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getFileByte() {
        return fileByte;
    }
}
