// Stand-in for the easybase ImageLoader: getInstance().load(url)[.placeholder(res)].into(view),
// handed on to Glide. A null or empty url shows the placeholder when one is given.
package com.easy.module.easybase.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public static final class Request {
        private final String url;
        private int placeholder;

        Request(String url) {
            this.url = url;
        }

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public void into(ImageView view) {
            RequestOptions options = placeholder != 0 ? RequestOptions.placeholderOf(placeholder) : new RequestOptions();
            // Glide shows the placeholder for a null model (no fallback or error drawable is set).
            Glide.with(view).load(TextUtils.isEmpty(url) ? null : url).apply(options).into(view);
        }
    }
}
