/*
 * Pairs a list of image strings with an integer status id. The list is kept by reference, so the
 * caller's list and this object's list are the same one.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class IciciImagesModel
{
    private List<String> images;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int statusId;

    public IciciImagesModel( )
    {

    }
    public IciciImagesModel(List<String> images, int statusId) {
        this.images = images;
        this.statusId = statusId;
    }

    public List<String> getImages() {
        return images;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    @Override
    public String toString() {
        return "IciciImagesModel{" +
                "images=" + images +
                ", statusId=" + statusId +
                '}';
    }
}
