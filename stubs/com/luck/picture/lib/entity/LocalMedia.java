// Stand-in for PictureSelector's picked-media entity: a picked image as a local file path
// (no compression is done, so the compress path is the file itself), plus the uri it came from.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String uri;

    public LocalMedia(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    /** The uri the image was picked as (content:// or file://), for handing it to a viewer. */
    public String getUri() {
        return uri;
    }
}
