/*
 * A singleton enum. It holds the session values and one lazily built Retrofit instance that every
 * manager's API interface is created from. The setters only change fields; an OkHttp interceptor
 * reads them on each request, so a change applies to the next request without rebuilding anything.
 * call turns a raw response observable into its data, with the work on the io scheduler and the
 * result delivered on the main thread.
 */
package com.wi.share.xiang.yuan;

import android.text.TextUtils;

import com.braberel.manager.app.LMmanagerApplicaotion;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the property service API, at the address of the setting {@code api.base.url}. It
 * holds the signed-in session (token, user type, community, chosen address) and sends it with
 * every request as the headers token, userType, communityId, addressType and addressId (each
 * only once set). The temporary community chosen on the middle page wins over the default one.
 */
public enum Server {
    I;

    private String token;
    private int userType;
    private String defCommunityId;
    /**
     * This wins over defCommunityId while it is non-empty. Setting it to null or empty falls back
     * to the default.
     */
    private String tempCommunityId;
    /**
     * Sent only together with addressId, and then sent even when it is 0.
     */
    private int addressType;
    private String addressId;
    /**
     * Built once, in the first create call, so requests keep the base URL read at that moment.
     */
    private Retrofit retrofit;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setDefCommunityId(String defCommunityId) {
        this.defCommunityId = defCommunityId;
    }

    public void setTempCommunityId(String tempCommunityId) {
        this.tempCommunityId = tempCommunityId;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Images are served from the API address; an uploaded image's path is relative to it.
     */
    public String getUrlImageHost() {
        // The property is read again on each call, so this can differ from the address the
        // existing Retrofit sends requests to.
        return baseUrl();
    }

    /**
     * A Retrofit service of this API.
     */
    public synchronized <T> T create(Class<T> service) {
        // The method is synchronized, so managers created at the same time cannot build two
        // clients.
        if (retrofit == null) {
            // The interceptor rewrites every outgoing request with the session values current at
            // send time.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(withSession(chain.request())))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Runs the request off the main thread and hands its data to the main thread; a status other
     * than "100" (or no data) ends in an error carrying the server's message.
     */
    public <T> Observable<T> call(Observable<Resp<T>> request) {
        return request
                .map(resp -> {
                    // Status "100" with data {} yields that data. Status "100" with null data, or
                    // any other status, throws with msg, which RxJava delivers to onError. Data of
                    // false still counts as success.
                    if (!"100".equals(resp.status) || resp.data == null) {
                        throw new IllegalStateException(resp.msg);
                    }
                    return resp.data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * header() replaces any header of the same name already on the request. Unset values send no
     * header.
     */
    private Request withSession(Request request) {
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        // A userType of 0 counts as unset.
        if (userType != 0) {
            builder.header("userType", String.valueOf(userType));
        }
        // Example: temp "" and default "c1" send c1; temp "c2" and default "c1" send c2.
        String communityId = !TextUtils.isEmpty(tempCommunityId) ? tempCommunityId : defCommunityId;
        if (!TextUtils.isEmpty(communityId)) {
            builder.header("communityId", communityId);
        }
        if (!TextUtils.isEmpty(addressId)) {
            builder.header("addressType", String.valueOf(addressType));
            builder.header("addressId", addressId);
        }
        return builder.build();
    }

    private static String baseUrl() {
        // When the property is unset, the built-in default address is used.
        String url = System.getProperty(LMmanagerApplicaotion.BASE_URL_PROPERTY, "https://server.example/");
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so "…/api" becomes
        // "…/api/".
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * A response of this API: status ("100" success), message and data.
     */
    public static class Resp<T> {
        /**
         * Gson fills these fields from the JSON keys of the same names. They are package-private
         * and only read by call.
         */
        String status;
        String msg;
        T data;
    }
}
