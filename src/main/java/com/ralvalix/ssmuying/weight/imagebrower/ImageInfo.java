package com.ralvalix.ssmuying.weight.imagebrower;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * Where a picture stood on the screen (its view's rect) and how it was scaled, so a browser can
 * open from and close back to it.
 */
public class ImageInfo implements Parcelable {

    public final Rect rect;
    public final ImageView.ScaleType scaleType;

    public ImageInfo(Rect rect, ImageView.ScaleType scaleType) {
        this.rect = rect;
        this.scaleType = scaleType;
    }

    protected ImageInfo(Parcel in) {
        rect = in.readParcelable(Rect.class.getClassLoader());
        scaleType = ImageView.ScaleType.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rect, flags);
        dest.writeString(scaleType.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
