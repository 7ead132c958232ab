/* Stand-in for the lzy ImagePicker library (com.lzy.imagepicker), which no registry serves: one picked image (its file path and name), passed between screens as a Serializable. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String name;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
        this.name = path == null ? null : new java.io.File(path).getName();
    }

    public void setPath(String path) {
        this.path = path;
    }
}
