package com.ralvalix.ssmuying.module.nav;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvalix.ssmuying.AppTestCase;
import com.ralvalix.ssmuying.R;
import com.ralvalix.ssmuying.api.account.AccountApi;
import com.ralvalix.ssmuying.bean.nav.order.OrderMatronListBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the home, confinement-centre and service-centre tests: lists, taps and popups of the running app. */
public abstract class NavTestCase extends AppTestCase {

    /** The app's start, on the given bottom tab, with the start's own requests (permissions) taken off the queue. */
    protected static ActivityController<NavActivity> startOn(int tab) {
        ActivityController<NavActivity> nav = Robolectric.buildActivity(NavActivity.class).setup();
        tap(((ViewGroup) nav.get().findViewById(R.id.tab_nav_bottom)).getChildAt(tab));
        while (started() != null) ;
        return nav;
    }

    protected static void waitForRows(View list, int count) {
        RecyclerView rv = (RecyclerView) list;
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
    }

    /** A row of a list, scrolled into view. */
    protected static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        settle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps and lets the app answer (this also lifts the tap guard of the bound clicks). */
    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The screen the app started last, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first mother's appointments of a type (null: all) as the server stored them, newest first. */
    protected static List<OrderMatronListBean.ReturnDataBean> appointments(String type) {
        AtomicReference<OrderMatronListBean> stored = new AtomicReference<>();
        AccountApi.getOrderMatronList("a1", type, null).subscribe(stored::set);
        waitUntil(() -> stored.get() != null);
        return stored.get().getReturnData();
    }

    /** The list of the popup shown last, once its rows are in. */
    protected static RecyclerView popupList(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(id);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }
}
