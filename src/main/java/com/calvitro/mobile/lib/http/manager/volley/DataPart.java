package com.calvitro.mobile.lib.http.manager.volley;

/**
 * One file of a multipart request: its name, its bytes and its content type (may be empty, then
 * no Content-Type line is written for it).
 */
public class DataPart {
    private final String fileName;
    private final byte[] content;
    private final String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        this.content = content;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
