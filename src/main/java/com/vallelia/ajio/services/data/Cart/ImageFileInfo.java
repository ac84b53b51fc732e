/*
 * Holds three string descriptors of one image, a file path, a file URI and an image name, each
 * with a plain getter and setter and no check on the value.
 */
package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

public class ImageFileInfo implements Serializable {
    private String filePath;
    private String fileUri;
    private String imageName;

    public String getFilePath() {
        return filePath;
    }
    public String getFileUri() {
        return fileUri;
    }
    public String getImageName() {
        return imageName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
