package com.cytaren.logistics.net;

import c.l;

import com.c.a.a.a.g;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.UIUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.v;
import okhttp3.y;

public class RetrofitManager {

    public l mRetrofit;
    private static RetrofitManager mRetrofitManager;

    private RetrofitManager() {
        y client = new y.a_2()
                .a(10, TimeUnit.SECONDS)
                .a(true)
                .b(15, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .a(new v() {
                    @Override
                    public ad intercept(v.a_2 chain) throws IOException {
                        ab request = chain.request();
                        // The token is read on every request rather than once at construction. A
                        // token saved after login therefore applies to later calls without
                        // rebuilding the client. If none is stored, an empty string is sent.
                        String token = SPUtils.getString(UIUtils.getContext(), "token", "");
                        return chain.proceed(request.e()
                                .a("authorization", token)
                                .a());
                    }
                })
                .a();

        mRetrofit = new l.a_2()
                .a("https://api.logistics.example/v13/ds/")
                .a(FastJsonConverterFactory.create())
                .a(g.a())
                .a(client)
                .a();
    }

    /**
     * Creates the single instance on first use. The inner check stops two threads that both saw
     * null from building two clients.
     */
    public static RetrofitManager getInstance() {
        if (mRetrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (mRetrofitManager == null) {
                    mRetrofitManager = new RetrofitManager();
                }
            }
        }
        return mRetrofitManager;
    }

    public ApiService getService() {
        return getInstance().mRetrofit.a(ApiService.class);
    }

}
