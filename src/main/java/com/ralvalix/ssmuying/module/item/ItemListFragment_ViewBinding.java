/*
 * Binds ItemListFragment's rvList field to the RecyclerView with id rv_list, and clears the field
 * again on unbind.
 */
package com.ralvalix.ssmuying.module.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvalix.ssmuying.R;

public class ItemListFragment_ViewBinding implements Unbinder {
    private ItemListFragment target;

    @UiThread
    public ItemListFragment_ViewBinding(ItemListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_list view or it is not a RecyclerView; the message names
        // the field.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemListFragment target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
