// Stand-in for the uama retrofitmanager library: Retrofit services over OkHttp and Gson against the base address set in init.
package cn.com.uama.retrofitmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.uama.retrofitmanager.bean.BaseResp;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitManager {

    /** Gives the signed-in user's token, or null/empty when nobody is signed in. */
    public interface TokenProvider {
        String getToken();
    }

    /** Runs on the main thread for a response whose status the app intercepts (e.g. "102", token expired). */
    public interface StatusInterceptor {
        void onIntercepted(Context context, BaseResp resp);
    }

    private static Context appContext;
    private static Retrofit retrofit;
    private static StatusInterceptor interceptor;
    private static Set<String> interceptedStatuses = Collections.emptySet();
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private RetrofitManager() {
    }

    /**
     * Called once at start. Every request goes to baseUrl and carries the token from tokenProvider in the
     * "token" header when there is one; responses with one of interceptedStatuses go to interceptor.
     */
    public static synchronized void init(Context context, String baseUrl, final TokenProvider tokenProvider,
                                         StatusInterceptor statusInterceptor, String... statuses) {
        appContext = context.getApplicationContext();
        interceptor = statusInterceptor;
        interceptedStatuses = new HashSet<>(Arrays.asList(statuses));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = tokenProvider == null ? null : tokenProvider.getToken();
                    if (request.header("token") == null && !TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        final Handler main = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        services.clear();
    }

    /** A service shared by all callers of the same interface. */
    @SuppressWarnings("unchecked")
    public static <T> T createService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = createUnique(service);
            services.put(service, s);
        }
        return (T) s;
    }

    public static <T> T createCommon(Class<T> service) {
        return createService(service);
    }

    /** A new service instance of its own for the caller. */
    public static <T> T createUnique(Class<T> service) {
        return retrofit().create(service);
    }

    public static Retrofit retrofit() {
        if (retrofit == null) {
            throw new IllegalStateException("RetrofitManager.init must be called first");
        }
        return retrofit;
    }

    static Context appContext() {
        return appContext;
    }

    static boolean isIntercepted(String status) {
        return status != null && interceptedStatuses.contains(status);
    }

    static void intercept(Context context, BaseResp resp) {
        if (interceptor != null) {
            interceptor.onIntercepted(context != null ? context : appContext, resp);
        }
    }
}
