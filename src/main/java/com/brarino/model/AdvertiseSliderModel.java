/*
 * Serializable holder for an image URL and a web URL; the fields are public, so the getters and
 * setters are one of two ways to reach them.
 */
package com.brarino.model;

import java.io.Serializable;

public class AdvertiseSliderModel implements Serializable {
    public String ImageUrl;
    public String WebUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        this.WebUrl = webUrl;
    }
}
