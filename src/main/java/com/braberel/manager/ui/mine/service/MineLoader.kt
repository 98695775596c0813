/*
 * Wraps MineService calls for the profile screens and passes each Retrofit Observable through the
 * observe helper inherited from ObjectLoader before returning it. creatMineLoader must run before
 * any other method, because it builds the service held in the lateinit field. Calling any method
 * first throws UninitializedPropertyAccessException.
 */
package com.braberel.manager.ui.mine.service

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.retrofit.ObjectLoader
import com.braberel.manager.ui.mine.api.MineService
import io.reactivex.Observable

class MineLoader: ObjectLoader(){
    lateinit var mineService: MineService

    fun creatMineLoader() {
        mineService = RetrofitManager.createService(MineService::class.java)
    }


    fun getSmsCode(phoneNum:String): Observable<SimpleResp<Boolean>> {
        // The type argument is always the fixed string "2", so callers supply only the phone
        // number.
        return observe(mineService.getSmsCode(phoneNum,"2"))
    }

    fun changePhoneNum(newPhone:String, oldPhone:String, verCode:String): Observable<SimpleResp<Boolean>> {
        return observe(mineService.changePhoneNum(newPhone,oldPhone,verCode))
    }

    fun changeBirthday(birthday:String): Observable<SimpleResp<Boolean>> {
        return observe(mineService.changeBirthday(birthday))
    }

    fun changeSex(sex:String):Observable<SimpleResp<Boolean>>{
        return observe(mineService.changeSex(sex))
    }

    fun changeHeadImg(img:String):Observable<SimpleResp<String>> {
        return observe(mineService.changeHeadImg(img))
    }
}
