/*
 * Declares one POST endpoint. Called without arguments, its body defaults to a one-element list
 * holding FaceBody() with its default key and type, and the reply is a list response of FaceBean.
 */
package com.braberel.manager.core.main.repository

import cn.com.uama.retrofitmanager.bean.SimpleListResp

import com.braberel.manager.core.main.bean.FaceBean
import com.braberel.manager.core.main.bean.FaceBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FaceApi {

    companion object {
        private const val FACE_TYPE_GET = "businessMould/businessValue/list"
    }

    @POST(FACE_TYPE_GET)
    fun getFaceType(@Body bode: List<FaceBody> = mutableListOf(FaceBody())): Call<SimpleListResp<FaceBean>>

}
