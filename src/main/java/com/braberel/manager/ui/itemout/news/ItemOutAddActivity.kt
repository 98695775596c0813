/*
 * Lets the user register goods leaving a dorm room: they choose a room, then an owner of that
 * room, then enter a goods name, an optional remark and up to four uploaded photos before
 * submitting. All request fields build up in one shared AddItemOutBody builder. Image URLs are
 * written to it whenever the photo list changes, and the other fields are written by add() as each
 * check passes. Picked photos go through LMImageUploader, and the server returns relative paths.
 * Those paths get the image host prepended for display, and drawingUrl strips the host again
 * before the list is stored on the builder. Picking a different room clears the chosen owner,
 * because owners are looked up per room.
 */
package com.braberel.manager.ui.itemout.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.com.uama.imageuploader.LMImageUploader
import cn.com.uama.imageuploader.UploadListener

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.braberel.manager.R
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.ui.checkin.address.SelectAddressActivity
import com.braberel.manager.ui.itemout.news.adapter.ImageListAdapter
import com.braberel.manager.ui.livingpayment.bean.LivingPaymentOwnerBean
import com.braberel.manager.ui.visitowner.VisitOwnerChooseActivity
import com.braberel.manager.uitls.ContentUtils
import com.braberel.manager.uitls.CustomToast
import com.orhanobut.logger.Logger
import com.wi.share.common.ui.activity.BaseActivity
import com.wi.share.common.ui.utils.Dimension
import com.wi.share.common.ui.utils.GridDividerItemDecoration
import com.wi.share.xiang.yuan.Server
import com.wi.share.xiang.yuan.entity.body.AddItemOutBody
import com.wi.share.xiang.yuan.manager.ItemOutManager

import kotlinx.android.synthetic.main.activity_item_out_add.*

import uama.com.image.compress.ImageCompressFactory

class ItemOutAddActivity : BaseActivity() {
    /**
     * An empty string means no room is chosen yet, which blocks both the owner chooser and
     * submission.
     */
    private var roomId: String = ""
    private var dormAddress: String? = null
    private var userName: String = ""
    private var userId: String = ""
    private var userPhoneNumStr: String = ""
    /**
     * Its data list is the only source of truth for uploaded images; the builder's URL list is
     * rebuilt from it each time.
     */
    private lateinit var itemOutImageAdapter: ImageListAdapter
    /**
     * Kept across attempts: a failed add() can leave earlier fields set, and the next successful
     * call overwrites them.
     */
    private lateinit var anAddItemOutBody: AddItemOutBody.AddItemOutBodyBuilder
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        title = "物品出门"
        // The watcher's value is shown against the fixed limit of 100, e.g. "37/100".
        RemainingTextHelper(etRemark).apply {
            maxLength = 100
            setMaxLengthWatcher { remainingCount -> tvRemarkCount.text = String.format("%s/%s", remainingCount, "100") }
        }
        anAddItemOutBody = AddItemOutBody.AddItemOutBodyBuilder.anAddItemOutBody()
        initItemOutImageAdapter()
        // Request code 1 is matched by the room branch in onActivityResult.
        llChooseRoom.setOnClickListener { startActivityForResult(Intent(mContext, SelectAddressActivity::class.java), 1) }
        // The owner list depends on the room, so the chooser stays closed until a room exists; an
        // existing selection is passed along with it.
        llSelectName.setOnClickListener {
            if (TextUtils.isEmpty(roomId)) {
                CustomToast.showError(mContext, getString(R.string.item_out_register_dorm_select_hint1))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(userName)) {
                VisitOwnerChooseActivity.startVisitOwnerChooseActivityWithNoAdd(mContext, roomId)
            } else {
                VisitOwnerChooseActivity.startVisitOwnerChooseActivityWithNoAdd(mContext, roomId, userName, userId)
            }
        }
        tvAdd.setOnClickListener { add() }
    }

    /**
     * Checks run in order: room, owner, goods name, then at least one image. The first failure
     * shows its hint and stops. The goods name and remark are trimmed, and an all-blank remark is
     * not sent.
     */
    private fun add() {
        if (TextUtils.isEmpty(roomId)) {
            CustomToast.showError(mContext, getString(R.string.item_out_register_dorm_select_hint))
            return
        }
        anAddItemOutBody.withRoomId(roomId)
        if (TextUtils.isEmpty(userId)) {
            CustomToast.showError(mContext, getString(R.string.item_out_register_name_select_hint))
            return
        }
        anAddItemOutBody.withUserId(userId)
        if (TextUtils.isEmpty(etGoodName.text.trim().toString())) {
            CustomToast.showError(mContext, getString(R.string.item_out_register_item_select_hint))
            return
        }
        anAddItemOutBody.withGoods(etGoodName.text.trim().toString())
        if (!TextUtils.isEmpty(etRemark.text.trim().toString())) anAddItemOutBody.withRemark(etRemark.text.trim().toString())
        // Image URLs were already put on the builder by upload or delete, so only the count is
        // checked here.
        if (itemOutImageAdapter.data.isEmpty()) {
            CustomToast.showError(mContext, getString(R.string.add_imgs_tips))
            return
        } else {
            addGoodsOut()
        }
    }

    private fun addGoodsOut() {
        showLoading(true, "正在提交...")
        // The activity closes with RESULT_OK only when the server answers true; a false reply and
        // an error both leave the form open for a retry.
        ItemOutManager().addGoodsOut(anAddItemOutBody.build()).subscribe(object : BaseObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                if (t) {
                    CustomToast.makeToast(mContext, R.string.item_out_register_success)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    CustomToast.makeNetErrorToast(mContext, getString(R.string.item_out_register_failed))
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                CustomToast.makeNetErrorToast(mContext, e.localizedMessage, getString(R.string.item_out_register_failed))
            }
        })
    }

    /**
     * Lays out a four-column grid with 16dp gaps, showing at most MAX_IMG_COUNT_ITEM_OUT photos.
     */
    private fun initItemOutImageAdapter() {
        itemOutImageAdapter = ImageListAdapter(
            mContext,
            MAX_IMG_COUNT_ITEM_OUT
        )
        itemOutImageAdapter.setRecyclerView(rvImageItemOut)
        rvImageItemOut.addItemDecoration(
            GridDividerItemDecoration(
                mContext,
                Dimension.dp2px(16f).toInt(),
                Dimension.dp2px(16f).toInt(),
                true
            )
        )
        rvImageItemOut.layoutManager = GridLayoutManager(mContext, 4)
        rvImageItemOut.setHasFixedSize(true)
        rvImageItemOut.adapter = itemOutImageAdapter
        itemOutImageAdapter.setOnItemClickListener { view: View?, position: Int ->
            when {
                // Positions inside the data list are existing photos; any position past it is the
                // add slot, which opens the picker.
                position < itemOutImageAdapter.data.size -> {
                    val mBigImages = ArrayList<String>().apply {
                        itemOutImageAdapter.data.forEach { add(it.path) }
                    }
                }
                else -> {
                    easyPhotosCreatePhoto()
                }
            }
        }
        // After a deletion the URL list is derived again, so the request never carries a removed
        // image.
        itemOutImageAdapter.setOnDelChangeListener { anAddItemOutBody.withImageUrls(drawingUrl(itemOutImageAdapter)) }
    }

    private fun easyPhotosCreatePhoto() {
        val albumBuilder: AlbumBuilder = EasyPhotos.createAlbum(
            this,
            true,
            GlideEngine.getInstance()
        )
        // The picker limit is whatever room is left, e.g. two photos already shown gives 4 - 2 = 2
        // more.
        albumBuilder.setCount(MAX_IMG_COUNT_ITEM_OUT - itemOutImageAdapter.data.size)
        albumBuilder.setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .start(object : SelectCallback() {
                // Only local file paths are uploaded; the photo objects are just logged.
                override fun onResult(photos: ArrayList<Photo>, paths: ArrayList<String>, isOriginal: Boolean) {
                    uploadImg(mContext, paths, "user")
                    Logger.e(photos.toString())
                }
            })
    }

    private fun uploadImg(context: Context, imgPaths: ArrayList<String>, type: String) {
        showLoading(true, "上传中...")
        LMImageUploader.upload(imgPaths, type, object : UploadListener {
            // The reply is a JSON array of relative paths. For example, ["a.jpg"] becomes a Photo
            // whose path is host + "a.jpg", and drawingUrl then turns that back into "a.jpg" for
            // the builder.
            override fun onSuccess(imgListString: String) {
                showLoading(false)
                val imgList =
                    Gson().fromJson<List<String>>(
                        imgListString,
                        object : TypeToken<List<String?>?>() {}.type
                    )
                val listPhotos = java.util.ArrayList<Photo>()
                for (item in imgList) {
                    listPhotos.add(
                        Photo(
                            null,
                            Server.I.getUrlImageHost() + item,
                            0, 0, 0, 0, 0, null
                        )
                    )
                }
                // New photos are appended after the existing ones, so earlier uploads keep their
                // order.
                itemOutImageAdapter.addData(listPhotos)
                anAddItemOutBody.withImageUrls(drawingUrl(itemOutImageAdapter))
                Logger.e(imgList.toString())
                // Compressed temp files are removed on both success and failure.
                ImageCompressFactory.clearCacheFiles(context)
            }

            // On failure the photo list and the builder stay unchanged, and no message is shown.
            override fun onError(errorCode: String, errorMessage: String) {
                ImageCompressFactory.clearCacheFiles(context)
                showLoading(false)
            }
        })
    }

    /**
     * Removes every occurrence of the host string from each path, not only a leading one. It
     * returns a new list in adapter order.
     */
    fun drawingUrl(mImageListAdapter: ImageListAdapter): ArrayList<String> {
        val selectImgsDataList: ArrayList<String> = ArrayList()
        for (imgs in mImageListAdapter.data) {
            selectImgsDataList.add(imgs.path.replace(Server.I.getUrlImageHost(), ""))
        }
        return selectImgsDataList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored for every request code, including a cancelled room
        // or owner pick.
        if (data == null) return
        when (requestCode) {
            1 -> {
                // The chosen room is read from shared preferences rather than from the returned
                // Intent; an empty address means nothing usable was picked.
                dormAddress = LMManagerSharePref.getAddress(mContext)
                if (TextUtils.isEmpty(dormAddress)) return
                // The house id is built from the stored building and room ids. The owner is reset
                // only when this id differs from the current one, so picking the same room keeps
                // the owner.
                if (roomId != ContentUtils.getHouseId(
                        LMManagerSharePref.getBuildingId(mContext),
                        LMManagerSharePref.getRoomId(mContext)
                    )
                ) {
                    roomId = ContentUtils.getHouseId(
                        LMManagerSharePref.getBuildingId(mContext),
                        LMManagerSharePref.getRoomId(mContext)
                    )
                    tvRoomName.text = dormAddress
                    tvRoomName.setTextColor(Color.parseColor("#1B1C33"))
                    //切换房间,重置访客
                    userName = ""
                    userId = ""
                    tvName.text = ""
                }
            }
            VisitOwnerChooseActivity.REQUEST_CODE -> {
                // The chooser must return a LivingPaymentOwnerBean under "result_bean"; the cast
                // fails on any other type.
                val selectBean: LivingPaymentOwnerBean =
                    data.getSerializableExtra("result_bean") as LivingPaymentOwnerBean
                userName = selectBean.userName
                tvName.text = selectBean.userName
                tvName.setTextColor(Color.parseColor("#1B1C33"))
                userId = selectBean.id
                userPhoneNumStr = selectBean.mobileNum
                // This later color call replaces the one set just above.
                tvName.setTextColor(mContext.resources.getColor(R.color.tx_black))
            }
            else -> {
            }
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_item_out_add
    }

    companion object {
        /**
         * Shared cap for the adapter and for the picker's remaining count.
         */
        const val MAX_IMG_COUNT_ITEM_OUT = 4
    }
}
