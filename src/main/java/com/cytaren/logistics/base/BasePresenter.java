package com.cytaren.logistics.base;

import com.cytaren.logistics.net.ApiService;
import com.cytaren.logistics.net.RetrofitManager;

/**
 * The presenter side of a screen: it is attached to its view while the screen lives and reaches
 * the backend through getApiService().
 */
public class BasePresenter {

    private volatile boolean attached;

    public void attachView(BaseView view) {
        attached = true;
    }

    /**
     * For a presenter that drives its activity directly and has no view interface.
     */
    public void attachView() {
        attached = true;
    }

    public void detachView() {
        attached = false;
    }

    public boolean isViewAttached() {
        return attached;
    }

    public void checkViewAttach() {
        if (!attached) {
            throw new IllegalStateException("attachView() must be called before the presenter is used");
        }
    }

    public ApiService getApiService() {
        return RetrofitManager.getInstance().getService();
    }
}
