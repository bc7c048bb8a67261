package com.ralvalix.ssmuying.module.nav.circle;

/**
 * Presenter of the note editor. WriteCircleFragment uploads the note itself, so doWriteCircle has
 * nothing to do here.
 */
public class WriteCirclePresenter implements IWriteCircleContract.Presenter {

    private IWriteCircleContract.View view;

    public WriteCirclePresenter(IWriteCircleContract.View view) {
        this.view = view;
    }

    @Override
    public void doWriteCircle() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doShowNetError() {
        view.onShowNetError();
    }
}
