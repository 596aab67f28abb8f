/*
 * Holds a single lazily built Retrofit instance. Its OkHttp client adds the stored token to each
 * request, and its FastJson converters and RxJava2 call adapter let ApiService methods return
 * Observables of parsed responses. getInstance creates the instance once, using double-checked
 * locking.
 */
package com.cytaren.logistics.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.UIUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

public class RetrofitManager {

    public Retrofit mRetrofit;
    private static volatile RetrofitManager mRetrofitManager;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on every request rather than once, so a token saved later applies
                        // without rebuilding the client; if no token is stored, the header is sent
                        // with an empty value.
                        String token = SPUtils.getString(UIUtils.getContext(), "token", "");
                        return chain.proceed(request.newBuilder()
                                .header("authorization", token)
                                .build());
                    }
                })
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(SPUtils.getString(UIUtils.getContext(), "baseUrl", "https://api.logistics.example/v13/ds/"))
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public static RetrofitManager getInstance() {
        if (mRetrofitManager == null) {
            synchronized (RetrofitManager.class) {
                // The volatile field and this second check inside the lock let only one of two
                // threads racing on first use construct the instance.
                if (mRetrofitManager == null) {
                    mRetrofitManager = new RetrofitManager();
                }
            }
        }
        return mRetrofitManager;
    }

    public ApiService getService() {
        return getInstance().mRetrofit.create(ApiService.class);
    }

}
