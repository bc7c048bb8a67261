package com.ralvalix.ssmuying.module.nav.circle;

import com.ralvalix.ssmuying.api.nav.NavApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the notes of one circle and passes them to the view.
 */
public class CircleListPresenter implements ICircleListContract.Presenter {

    private ICircleListContract.View view;

    public CircleListPresenter(ICircleListContract.View view) {
        this.view = view;
    }

    @Override
    public void doLoadData(String id) {
        // Only returnData reaches the view, and returnCode is not examined. In RxJava2 a null
        // returnData makes map fail, so nothing is shown but the network-error toast.
        NavApi.getCircleList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(baseResponse -> baseResponse.returnData)
                .as(view.bindAutoDispose())
                .subscribe(list -> {
                    view.doShowCircleData(list);
                }, throwable -> view.onShowNetError());

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doShowNetError() {

    }
}
