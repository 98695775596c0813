/*
 * Result callback for a Retrofit call: the parsed body on success, a message on error.
 */
package com.braberel.manager.retrofit;

import retrofit2.Call;

/**
 * {@link RetrofitHelper} 的请求回调。
 */
public interface RetrofitCallback<T> {

    void onSuccess(Call<T> call, T bean);

    void onError(Call<T> call, String errorMsg);
}
