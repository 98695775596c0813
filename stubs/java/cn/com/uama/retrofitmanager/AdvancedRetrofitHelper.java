// Stand-in for the uama retrofitmanager library's request helper: dispatches on the response status and releases requests per owner.
package cn.com.uama.retrofitmanager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cn.com.uama.retrofitmanager.bean.BaseResp;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class AdvancedRetrofitHelper {

    private static final String SUCCESS = "100";

    /** Calls and subscriptions by the owner (activity, fragment…) they were started for. */
    private static final Map<Object, List<Object>> running = new WeakHashMap<>();

    private AdvancedRetrofitHelper() {
    }

    public static <T extends BaseResp> void enqueue(Object owner, Call<T> call, AdvancedRetrofitCallback<T> callback) {
        enqueue(owner, call, callback, false);
    }

    /** With noTokenHint an intercepted status skips the app's interceptor and goes to onError. */
    public static <T extends BaseResp> void enqueue(final Object owner, Call<T> call, final AdvancedRetrofitCallback<T> callback,
                                                    final boolean noTokenHint) {
        add(owner, call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                remove(owner, call);
                if (call.isCanceled()) {
                    return;
                }
                T body = response.body();
                if (!response.isSuccessful() || body == null || body.getStatus() == null) {
                    callback.onError(call, failureResp(response.isSuccessful() ? null : new HttpException(response)));
                } else if (SUCCESS.equals(body.getStatus())) {
                    callback.onSuccess(call, body);
                } else if (!noTokenHint && RetrofitManager.isIntercepted(body.getStatus())) {
                    RetrofitManager.intercept(contextOf(owner), body);
                } else {
                    callback.onError(call, body);
                }
                callback.onEnd(call);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                remove(owner, call);
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, failureResp(t));
                callback.onEnd(call);
            }
        });
    }

    /**
     * Runs the request on io and answers on the main thread; a status other than "100" ends the stream with a
     * RespException (for ErrorConsumer), after the app's interceptor for an intercepted status.
     */
    public static <T extends BaseResp> ObservableTransformer<T, T> rxObservableTransformer(final Object owner) {
        return upstream -> Observable.defer(() -> {
            final Disposable[] self = new Disposable[1];
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(resp -> {
                        if (SUCCESS.equals(resp.getStatus())) {
                            return Observable.just(resp);
                        }
                        boolean intercepted = RetrofitManager.isIntercepted(resp.getStatus());
                        if (intercepted) {
                            RetrofitManager.intercept(contextOf(owner), resp);
                        }
                        return Observable.<T>error(new RespException(resp, intercepted));
                    })
                    .doOnSubscribe(d -> {
                        self[0] = d;
                        add(owner, d);
                    })
                    .doFinally(() -> remove(owner, self[0]));
        });
    }

    /** Cancels the calls and ends the subscriptions started for owner; they call back nothing more. */
    public static void releaseResourcesFor(Object owner) {
        List<Object> list;
        synchronized (running) {
            list = running.remove(owner);
        }
        if (list == null) {
            return;
        }
        for (Object o : list) {
            if (o instanceof Call) {
                ((Call<?>) o).cancel();
            } else {
                ((Disposable) o).dispose();
            }
        }
    }

    /** The response that stands for a failure: "-2" no connection, "-3" timeout, "-1" unreadable answer, else the HTTP code. */
    public static BaseResp failureResp(Throwable t) {
        String status;
        if (t instanceof HttpException) {
            status = String.valueOf(((HttpException) t).code());
        } else if (t instanceof SocketTimeoutException) {
            status = "-3";
        } else if (t instanceof IOException) {
            status = "-2";
        } else {
            status = "-1";
        }
        BaseResp resp = new BaseResp();
        resp.setStatus(status);
        resp.setMsg("");
        return resp;
    }

    private static Context contextOf(Object owner) {
        if (owner instanceof Context) {
            return (Context) owner;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        return null;
    }

    private static void add(Object owner, Object request) {
        if (owner == null) {
            return;
        }
        synchronized (running) {
            List<Object> list = running.get(owner);
            if (list == null) {
                list = new ArrayList<>();
                running.put(owner, list);
            }
            list.add(request);
        }
    }

    private static void remove(Object owner, Object request) {
        if (owner == null) {
            return;
        }
        synchronized (running) {
            List<Object> list = running.get(owner);
            if (list != null) {
                list.remove(request);
            }
        }
    }

    /** Ends an Rx request whose status is not "100". */
    public static class RespException extends RuntimeException {
        private final BaseResp resp;
        private final boolean intercepted;

        public RespException(BaseResp resp, boolean intercepted) {
            super(resp.getStatus() + " " + resp.getMsg());
            this.resp = resp;
            this.intercepted = intercepted;
        }

        public BaseResp getResp() {
            return resp;
        }

        public boolean isIntercepted() {
            return intercepted;
        }
    }
}
