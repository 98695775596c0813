/*
 * The personal-information screen. It shows the user's profile and role permissions, and edits the
 * avatar, sex and birthday. When the profile allows it, it also hosts ChangePhoneFragment to
 * change the phone number. Every edit goes through update(), which shows a toast, runs an optional
 * follow-up and reloads the profile with loadUserInfo(). The activity is the fragment's
 * ChangePhoneView, so the fragment asks it to send a code or to submit the new number. Back closes
 * an open phone panel before leaving the screen.
 */
package com.braberel.manager.ui.mine

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.uama.imageuploader.OSSImageUploader
import cn.com.uama.imageuploader.OnUploadListener
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.bumptech.glide.Glide
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.home.mine.api.MineApiService
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import com.braberel.manager.ui.mine.event.UserAvatarChangeEvent
import com.braberel.manager.ui.mine.inter.ChangePhoneView
import com.braberel.manager.ui.mine.service.MineLoader
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.RxBus
import com.braberel.manager.uitls.UIHelper
import io.reactivex.Observable
import me.iwf.photopicker.PhotoPickerActivity
import me.iwf.photopicker.utils.PhotoPickerIntent
import retrofit2.Call
import java.util.Calendar

/**
 * 个人信息：头像、姓名、手机号、性别、生日、组织与角色权限；可改头像、性别、生日，有权限时可改手机号
 */
class MineActivity : BaseTitleLoadViewActivity(), ChangePhoneView {
    /**
     * creatMineLoader() is called at the start of setContent, before any request made through this
     * loader.
     */
    private val mineLoader = MineLoader()
    /**
     * One fragment instance for the whole screen; closeChangePhone checks isAdded to know whether
     * it is showing.
     */
    private val changePhoneFragment = ChangePhoneFragment()
    /**
     * Null until the first profile load returns; phone editing and the preselected sex depend on
     * it.
     */
    private var userInfo: WorkbenchUserInfo? = null

    companion object {
        private const val REQUEST_AVATAR = 1

        fun start(context: Context) {
            UIHelper.jump(context, MineActivity::class.java)
        }
    }

    override fun getTitleString(): String = "个人信息"

    override fun getLayoutResId(): Int = R.layout.activity_mine

    override fun setContent() {
        mineLoader.creatMineLoader()
        // The host link is set before the fragment can be added, so its callbacks reach this
        // activity.
        changePhoneFragment.changePhoneView = this
        findViewById<View>(R.id.mine_avatar_layout).setOnClickListener {
            startActivityForResult(PhotoPickerIntent(mContext).apply { setPhotoCount(1) }, REQUEST_AVATAR)
        }
        findViewById<View>(R.id.mine_sex_layout).setOnClickListener { chooseSex() }
        findViewById<View>(R.id.mine_birthday_layout).setOnClickListener { chooseBirthday() }
        findViewById<View>(R.id.mine_phone_layout).setOnClickListener {
            // A tap before the profile loads, or without the permission, does nothing.
            if (userInfo?.haveAuthModifyPhone == true) {
                supportFragmentManager.beginTransaction().add(R.id.mine_change_phone_container, changePhoneFragment).commitAllowingStateLoss()
            }
        }
        loadUserInfo()
        compositeDisposable.add(mineLoader.mineService.getUserRolePermissions()
                .trans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe({ permissions ->
                    findViewById<TextView>(R.id.mine_role).text = permissions.roleName
                    findViewById<TextView>(R.id.mine_role_permissions).text =
                            permissions.function.joinToString("\n") { it.name + "：" + it.child }
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        CustomToast.showError(mContext, baseResp?.msg)
                    }
                }))
    }

    private fun loadUserInfo() {
        // Refills every profile field; update() and the phone change call it again, so the screen
        // shows the saved values.
        advanceEnqueue(RetrofitManager.createService(MineApiService::class.java).getUserInfo(),
                object : SimpleRetrofitCallback<SimpleResp<WorkbenchUserInfo>>() {
                    override fun onSuccess(call: Call<SimpleResp<WorkbenchUserInfo>>?, resp: SimpleResp<WorkbenchUserInfo>) {
                        val info = resp.data
                        userInfo = info
                        Glide.with(mContext).load(info.headPicName).placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar).dontAnimate().into(findViewById<ImageView>(R.id.mine_avatar))
                        findViewById<TextView>(R.id.mine_name).text = info.userName
                        findViewById<TextView>(R.id.mine_phone).text = info.mobileNum
                        // Sex codes: "1" is male, "2" is female, and any other value shows as
                        // blank.
                        findViewById<TextView>(R.id.mine_sex).text = when (info.sex) {
                            "1" -> "男"
                            "2" -> "女"
                            else -> ""
                        }
                        findViewById<TextView>(R.id.mine_birthday).text = info.birthday
                        findViewById<TextView>(R.id.mine_org).text = info.orgName
                        findViewById<TextView>(R.id.mine_community).text = info.communityName
                    }
                })
    }

    private fun chooseSex() {
        // Maps the code to a dialog index, "1" to 0 and "2" to 1. Anything else gives -1, so
        // nothing is preselected.
        val checked = when (userInfo?.sex) {
            "1" -> 0
            "2" -> 1
            else -> -1
        }
        DialogManager.getSingleChoiceDialog(mContext, checked, "性别", arrayOf("男", "女"), { position ->
            update(mineLoader.changeSex(if (position == 0) "1" else "2"))
        }, true).show()
    }

    private fun chooseBirthday() {
        // The picker opens at today's date, not at the stored birthday.
        val calendar = Calendar.getInstance()
        DatePickerDialog(mContext, { _, year, month, day ->
            update(mineLoader.changeBirthday(String.format("%04d-%02d-%02d", year, month + 1, day)))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** 换头像：上传选中的照片，再把它设为头像 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val photos = data?.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS)
        // Any other result, a cancel, or an empty selection stops here without uploading.
        if (requestCode != REQUEST_AVATAR || resultCode != Activity.RESULT_OK || photos.isNullOrEmpty()) return
        // Compresses the photos and uploads them under "head" using the login token.
        OSSImageUploader.compressAndUpload(mContext, photos, "head", LMManagerSharePref.getToken(), object : OnUploadListener {
            override fun onSuccessList(status: String, urlList: List<String>) {
                // The picker is limited to one photo, so the first URL is the new avatar.
                update(mineLoader.changeHeadImg(urlList[0])) {
                    // Stores the value returned by the server as the avatar URL, then broadcasts
                    // the change for other screens.
                    LMManagerSharePref.putUserImgUrl(it.data)
                    RxBus.getInstance().send(UserAvatarChangeEvent())
                }
            }

            override fun onError(errorCode: String, msg: String?) {
                CustomToast.showError(mContext, msg)
            }
        })
    }

    /** 改一项资料：成功后重新读个人信息 */
    private fun <T : BaseResp> update(request: Observable<T>, done: (T) -> Unit = {}) {
        compositeDisposable.add(request.baseTrans().subscribe({
            CustomToast.makeToast(mContext, "修改成功")
            done(it)
            loadUserInfo()
        }, object : ErrorConsumer() {
            override fun onError(baseResp: BaseResp?) {
                CustomToast.showError(mContext, baseResp?.msg)
            }
        }))
    }

    override fun changePhoneGetCode(phoneNum: String) {
        compositeDisposable.add(mineLoader.getSmsCode(phoneNum).baseTrans().subscribe({
            CustomToast.makeToast(mContext, "验证码已发送")
            // The countdown starts only after the server accepts the request, not when the button
            // is tapped.
            changePhoneFragment.startCountDown()
        }, object : ErrorConsumer() {
            override fun onError(baseResp: BaseResp?) {
                CustomToast.showError(mContext, baseResp?.msg)
            }
        }))
    }

    override fun changePhoneNum(oldPhone: String, newPhone: String, verCode: String) {
        // MineLoader takes the new number first, so the order here differs from the interface.
        compositeDisposable.add(mineLoader.changePhoneNum(newPhone, oldPhone, verCode).baseTrans().subscribe({
            CustomToast.makeToast(mContext, "手机号修改成功")
            // The panel closes before the reload, so the new number shows on the profile screen.
            closeChangePhone()
            loadUserInfo()
        }, object : ErrorConsumer() {
            override fun onError(baseResp: BaseResp?) {
                CustomToast.showError(mContext, baseResp?.msg)
            }
        }))
    }

    /**
     * Returns whether a panel was open. commitNow removes it at once, so a repeated back press
     * finishes the activity.
     */
    private fun closeChangePhone(): Boolean {
        if (!changePhoneFragment.isAdded) return false
        supportFragmentManager.beginTransaction().remove(changePhoneFragment).commitNowAllowingStateLoss()
        return true
    }

    override fun onBackPressed() {
        if (!closeChangePhone()) super.onBackPressed()
    }
}
