/*
 * Retrofit declarations for the address book. Lists and searches take a query map, while adding an
 * external contact posts a form field map. Most methods return a Call for enqueueing. The two
 * organisation lists return an RxJava Observable instead.
 */
package com.braberel.manager.ui.addressbook.service;

import cn.com.uama.retrofitmanager.bean.BaseResp;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;

import com.braberel.manager.ui.addressbook.bean.ContactsBean;
import com.braberel.manager.ui.addressbook.bean.FilterBean;
import com.braberel.manager.ui.addressbook.bean.OwnerAddressBookBean;
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem;
import com.braberel.manager.uitls.UrlConstant;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 通讯录接口
 */
public interface AddressBookService {

    /** 内部（mailType 0）或外部（mailType 1）联系人：orgType，可带 orgId */
    @GET(UrlConstant.AddressBookUrl.GET_CONTACTS)
    Call<SimpleListResp<ContactsBean>> getContacts(@QueryMap Map<String, String> params);

    /** 业主：keyWord、orgId 与分页参数 */
    @GET(UrlConstant.AddressBookUrl.GET_OWNER_CONTACTS)
    Call<SimplePagedListResp<OwnerAddressBookBean>> getOwnerContacts(@QueryMap Map<String, String> params);

    /** 按姓名搜索：mailType、userName 与分页参数 */
    @GET(UrlConstant.AddressBookUrl.SEARCH_MAILLIST)
    Call<SimplePagedListResp<ContactsBean>> searchMailList(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters and returns FilterBean rows of orgId and orgName.
     */
    @GET(UrlConstant.AddressBookUrl.GET_TENANT_LIST)
    Call<SimpleListResp<FilterBean>> getTenantList();

    /**
     * Same row shape as the tenant list, from its own path.
     */
    @GET(UrlConstant.AddressBookUrl.GET_COMMUNITY_LIST)
    Call<SimpleListResp<FilterBean>> getCommunityInfoList();

    /**
     * An Observable rather than a Call, so nothing is sent until it is subscribed.
     */
    @GET(UrlConstant.AddressBookUrl.GET_COMPANY_ORGS)
    Observable<SimpleListResp<SwitchAddressItem>> getCompanyOrgs();

    /**
     * The type argument goes out as the query parameter named type.
     */
    @GET(UrlConstant.AddressBookUrl.GET_ORGS)
    Observable<SimpleListResp<SwitchAddressItem>> getOrgs(@Query("type") String type);

    /** 新增外部联系人：userName、mobileNum、roleName、orgType、orgId */
    @FormUrlEncoded
    @POST(UrlConstant.AddressBookUrl.ADD_EXTERNAL)
    Call<BaseResp> addExternal(@FieldMap Map<String, String> params);
}
