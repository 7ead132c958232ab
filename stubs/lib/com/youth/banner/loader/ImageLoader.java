/* Stand-in for the Banner library (com.youth.banner), which no registry serves: the caller's way of making a banner page's ImageView and filling it from one item of the image list. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
