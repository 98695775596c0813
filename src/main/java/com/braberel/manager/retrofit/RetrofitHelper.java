/*
 * Enqueues Retrofit calls whose body carries a status and a message. Status 100 becomes success,
 * 102 becomes a toast plus a return to sign-in, and other statuses or transport failures become
 * error messages. Each helper keeps the calls it enqueued so cancelCalls can stop them, and
 * canceled calls skip every callback.
 */
package com.braberel.manager.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.braberel.manager.R;
import com.braberel.manager.model.bean.BaseBean;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.uitls.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit帮助类
 *
 */

public class RetrofitHelper {

	private Context context;

	private ArrayList<Call> calls;

	private RetrofitHelper() {
		calls = new ArrayList<>();
	}

	/**
	 * A new helper is made each time, so cancelCalls only reaches calls enqueued through this
	 * instance.
	 */
	public static RetrofitHelper get(Context context) {
		RetrofitHelper helper = new RetrofitHelper();
		helper.setContext(context);
		return helper;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	public <T extends BaseBean> void enqueue(Call<T> call, final RetrofitCallback<T> callback) {
		// Kept for cancelCalls; nothing removes entries, finished calls included.
		calls.add(call);
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(final Call<T> call, Response<T> response) {
				// 已取消的请求不再回调
				if (call.isCanceled()) {
					return;
				}

				if (response.isSuccessful()) {
					T bean = response.body();
					String status = bean.getStatus();
					String msg = bean.getMsg();
					// Only status 100 reaches onSuccess, and 102 bypasses the callback entirely.
					if (status.equals("100")) {
						if (callback != null) {
							callback.onSuccess(call, bean);
						}
					} else if (status.equals("102")) {
						if (!TextUtils.isEmpty(msg)) {
							CustomToast.makeLongToast(context, msg);
						} else {
							CustomToast.makeLongToast(context, "账号已失效,请重新登录");
						}
						Utils.returnSign(context);
					} else if (callback != null){
						callback.onError(call, msg);
					}
				} else if (callback != null) {
					// A non-2xx response yields the server error text when a network is present,
					// otherwise the network error text.
					if (NetUtils.hasNetwork(context)) {
						callback.onError(call, context.getString(R.string.net_server_error));
					} else {
						callback.onError(call, context.getString(R.string.network_error));
					}
				}
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				// 已取消的请求不再回调
				if (call.isCanceled()) {
					return;
				}

				if (callback != null) {
					t.printStackTrace();
					callback.onError(call, context.getString(R.string.net_server_error));
				}
			}
		});
	}

	public void cancelCalls() {
		for (Call call : calls) {
			// Null and already canceled calls are skipped, and cancelled ones then return early in
			// onResponse and onFailure.
			if (call != null && !call.isCanceled()) {
				call.cancel();
			}
		}
	}

}
