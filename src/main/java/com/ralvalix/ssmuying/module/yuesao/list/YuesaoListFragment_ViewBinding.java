/*
 * Binds four views of YuesaoListFragment. Three of them, tvSelect, tvSelectZonghe and
 * tvSelectPrice, are also click targets routed to yuesaoSelect, selectZonghe and selectPrice, and
 * the fourth is rvList. The binding keeps its own reference to each clickable view, so unbind can
 * still remove the listeners after it has cleared the fragment's fields. unbind may be called only
 * once.
 */
package com.ralvalix.ssmuying.module.yuesao.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalix.ssmuying.R;

public class YuesaoListFragment_ViewBinding implements Unbinder {
  private YuesaoListFragment target;

  /**
   * These references are kept apart from the target's fields, because those fields are nulled in
   * unbind before the listeners are removed.
   */
  private View viewTvSelectZonghe;

  private View viewTvSelectPrice;

  private View viewTvSelect;

  @UiThread
  public YuesaoListFragment_ViewBinding(final YuesaoListFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'yuesaoSelect'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls yuesaoSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuesaoSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_zonghe, "field 'tvSelectZonghe' and method 'selectZonghe'");
    target.tvSelectZonghe = Utils.castView(view, R.id.tv_select_zonghe, "field 'tvSelectZonghe'", TextView.class);
    viewTvSelectZonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZonghe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_price, "field 'tvSelectPrice' and method 'selectPrice'");
    target.tvSelectPrice = Utils.castView(view, R.id.tv_select_price, "field 'tvSelectPrice'", TextView.class);
    viewTvSelectPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPrice(p0);
      }
    });
    // The list only needs its field; it has no click handler.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_yuesao_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuesaoListFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.tvSelectZonghe = null;
    target.tvSelectPrice = null;
    target.rvList = null;

    // Removing the listeners stops these views from keeping the fragment reachable through
    // handlers that call target.
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewTvSelectZonghe.setOnClickListener(null);
    viewTvSelectZonghe = null;
    viewTvSelectPrice.setOnClickListener(null);
    viewTvSelectPrice = null;
  }
}
