/*
 * Pairs an image name with its raw bytes. The constructor needs both, and either can be replaced
 * later through the setters. The array is stored by reference, so later changes to it show through
 * here.
 */
package com.vallelia.ajio.services.query;

//ImagePath.png
//byte[]
public class QueryReturnUploadImage {
    public byte[] byteArray;
    public String imageName;

    public byte[] getByteArray() {
        return byteArray;
    }

    public String getImageName() {
        return imageName;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public QueryReturnUploadImage(String imageName, byte[] byteArray) {
        this.imageName = imageName;
        this.byteArray = byteArray;
    }
}
