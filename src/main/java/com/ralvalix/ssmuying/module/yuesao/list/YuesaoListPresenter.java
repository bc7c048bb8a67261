package com.ralvalix.ssmuying.module.yuesao.list;

import com.ralvalix.ssmuying.api.yuesao.YuesaoApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class YuesaoListPresenter implements IYuesaoListContract.Presenter {

  private IYuesaoListContract.View view;

  public YuesaoListPresenter(IYuesaoListContract.View view) {
    this.view = view;
  }

  @Override
  public void doLoadData(Map<String, String> params) {
    // A null map loads the unfiltered list (YuesaoApi turns it into an empty one). doShowData
    // closes the loading dialog; the error path closes it here.
    YuesaoApi.getYuesaoList(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(response -> response.returnData)
      .as(view.bindAutoDispose())
      .subscribe(data -> view.doShowData(data), theError -> {
        view.onHideLoading();
        doShowNetError();
      });
  }

  @Override
  public void doRefresh() {

  }

  @Override
  public void doShowNetError() {
    view.onShowNetError();
  }
}
