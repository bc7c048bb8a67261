// Stand-in for PictureSelector's media types; only images are picked.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String IMAGE = "image/*";

    public static int ofImage() {
        return 1;
    }
}
