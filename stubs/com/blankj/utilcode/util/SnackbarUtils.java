// Stand-in for utilcode's SnackbarUtils (1.x API): shows a design-library Snackbar on a view and
// lets views be added into the last one shown.
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class SnackbarUtils {

    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;

    private static WeakReference<Snackbar> sSnackbar;

    private final View view;
    private int duration = Snackbar.LENGTH_SHORT;

    private SnackbarUtils(View view) {
        this.view = view;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Snackbar show() {
        Snackbar snackbar = Snackbar.make(view, "", duration);
        sSnackbar = new WeakReference<>(snackbar);
        snackbar.show();
        return snackbar;
    }

    /** Adds a child view to the layout of the snackbar shown last, if it is still around. */
    public static void addView(View child, ViewGroup.LayoutParams params) {
        Snackbar snackbar = sSnackbar == null ? null : sSnackbar.get();
        if (snackbar == null) return;
        ((ViewGroup) snackbar.getView()).addView(child, params);
    }
}
