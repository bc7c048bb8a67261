package com.ralvalix.ssmuying.weight.imagebrower;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that can report where it stands on the screen (getInfo), for the image browser.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageInfo getInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new ImageInfo(new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()),
                getScaleType());
    }

    /**
     * Turns zoom off. This view has no zoom gestures, so the picture always stays as laid out.
     */
    public void disenable() {
    }
}
