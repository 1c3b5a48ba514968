package com.aditya.app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.RetrofitCall;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.utils.Constants;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Manager services on Constants.BASE_URL, with Gson and a call adapter that turns each
 * Retrofit call into a RetrofitCall.
 */
public class RetrofitApiClient {

    private static Context sContext;
    private static Gson sGson;
    private static Retrofit sRetrofit;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Gson getGSON() {
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson;
    }

    public static <S> S createService(Class<S> serviceClass) {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addCallAdapterFactory(new RetrofitCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(getGSON()))
                    .build();
        }
        return sRetrofit.create(serviceClass);
    }

    private static class RetrofitCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != RetrofitCall.class) {
                return null;
            }
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, RetrofitCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public RetrofitCall<Object> adapt(Call<Object> call) {
                    return new RetrofitCallImpl<>(call);
                }
            };
        }
    }

    private static class RetrofitCallImpl<T> implements RetrofitCall<T> {
        private final Call<T> mCall;

        RetrofitCallImpl(Call<T> call) {
            mCall = call;
        }

        @Override
        public void enqueue(final RetrofitCallbackListener<T> callbackListener) {
            // Reported on the main thread, as Retrofit does on Android.
            final Handler main = new Handler(Looper.getMainLooper());
            mCall.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.isSuccessful()) {
                                callbackListener.success(response.body());
                            } else {
                                callbackListener.onFailure(RetrofitException.httpError(response));
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callbackListener.onFailure(RetrofitException.networkError(t));
                        }
                    });
                }
            });
        }

        @Override
        public void cancel() {
            mCall.cancel();
        }

        @Override
        public RetrofitCall<T> clone() {
            return new RetrofitCallImpl<>(mCall.clone());
        }
    }
}
