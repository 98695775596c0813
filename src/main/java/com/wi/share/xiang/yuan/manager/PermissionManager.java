/*
 * Fetches the signed-in user's permissions for the current community through Server.call.
 */
package com.wi.share.xiang.yuan.manager;

import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.PermissionDto;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Permissions of the signed-in user.
 */
public class PermissionManager {

    interface Api {
        @GET("xiangyuan/permission/region")
        Observable<Server.Resp<List<PermissionDto>>> regionPermission();
    }

    private final Api api = Server.I.create(Api.class);

    /**
     * The permissions the user has in the current community.
     */
    public Observable<List<PermissionDto>> regionPermission() {
        // There are no parameters; the community comes from Server's communityId header, the
        // temporary one first. An empty list is non-null, so it arrives as data, not as an error.
        return Server.I.call(api.regionPermission());
    }
}
