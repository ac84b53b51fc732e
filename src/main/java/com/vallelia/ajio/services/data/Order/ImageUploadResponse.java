package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The answer to an image upload of a return: the URLs the uploaded images are stored at. */
public class ImageUploadResponse implements Serializable {

    private List<String> imageUrls = new ArrayList<>();

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
