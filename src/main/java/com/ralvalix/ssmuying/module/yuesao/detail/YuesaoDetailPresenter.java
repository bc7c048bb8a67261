package com.ralvalix.ssmuying.module.yuesao.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvalix.ssmuying.api.yuesao.YuesaoApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YuesaoDetailPresenter implements IYuesaoDetailContract.Presenter {

  private IYuesaoDetailContract.View view;

  public YuesaoDetailPresenter(IYuesaoDetailContract.View view) {
    this.view = view;
  }

  @Override
  public void doLoadData(String id) {
    // Work runs on an io thread; map() and the callbacks run on the main thread, so the view can
    // be updated directly.
    YuesaoApi.getYuesaoDetail(id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(response -> response.returnData)
      .as(view.bindAutoDispose())
      .subscribe(data -> view.doShowData(data), theError -> ToastUtils.showLong("网络错误"));
  }

  @Override
  public void doRefresh() {

  }

  @Override
  public void doShowNetError() {

  }
}
