/*
 * Builds a screen that creates a new donation record or edits an existing one, covering the house,
 * the owner, the date, a list of donated items and up to nine photos. onCreate reads an optional
 * DonateListBean and init uses it to fill the form and switch to edit mode. Header picks and owner
 * lookups write into the shared AddDonate `add`, and adapter callbacks write item edits into
 * mData. Photos live in mDataPhoto, which ends with an "add" tile while slots remain. On commit
 * the picked photos are compressed and uploaded, then commit() merges the returned URLs into
 * add.imgs and posts `add`.
 */
package com.braberel.manager.ui.donate

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.uama.imageuploader.LMImageUploader
import cn.com.uama.imageuploader.UploadListener
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp

import com.alibaba.fastjson.JSONArray
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.model.bean.UserInfoBean
import com.braberel.manager.retrofit.service.MainService
import com.braberel.manager.ui.checkin.address.SelectAddressActivity
import com.braberel.manager.ui.donate.adpter.DonateAdapter
import com.braberel.manager.ui.donate.adpter.DonatePhotoAdapter
import com.braberel.manager.ui.donate.adpter.SpaceItemDecoration
import com.braberel.manager.ui.donate.api.DonateService
import com.braberel.manager.ui.donate.bean.AddDonate
import com.braberel.manager.ui.donate.bean.Donate
import com.braberel.manager.ui.donate.bean.DonateListBean
import com.braberel.manager.ui.donate.bean.DonatePhoto
import com.braberel.manager.ui.donate.util.Utils
import com.braberel.manager.uitls.ContentUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.DisplayUtil
import com.braberel.manager.uitls.FileUtil
import com.braberel.manager.uitls.GridSpaceItemDecoration
import com.braberel.manager.uitls.ListUtils
import com.braberel.manager.uitls.PixelUtils
import com.braberel.manager.view.MessageDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import me.iwf.photopicker.PhotoPagerActivity
import me.iwf.photopicker.utils.PhotoPickerIntent

import retrofit2.Call

/**
 * 提交/编辑捐赠记录
 */
class DonateActivity : BaseActivity() {
    /**
     * Request code for the photo picker; onActivityResult merges the paths it returns into the
     * grid.
     */
    private val REQUEST_PICK_PHOTO = 0x01
    /**
     * Request code used when opening PhotoPagerActivity to view the existing photos full screen.
     */
    private val REQUEST_PHOTO_PAGER = 0x02
    private var gridView: RecyclerView? = null
    /**
     * Backing list of the photo grid. An entry with showAddIcon true is the "add" tile, which is
     * kept last and is dropped once nine real photos are present.
     */
    private var mDataPhoto: MutableList<DonatePhoto>? = null
    private var timePickerView: TimePickerView? = null
    private var tv_commit: TextView? = null
    private var tv_back: TextView? = null
    private var mPhotoAdapter: DonatePhotoAdapter? = null
    private var tv_roomIdName: TextView? = null
    /**
     * House id built from the stored building and room after an address is picked.
     */
    private var roomId: String? = null
    /**
     * Must be non-empty for commit to proceed. In edit mode it holds the record's houseId text;
     * otherwise it is set from the address picker's result.
     */
    private var address: String? = null
    /**
     * Local paths picked while editing. In edit mode only these are uploaded on commit, and
     * deleting a tile removes the matching path.
     */
    private var mDataEditPhoto: MutableList<String>? = ArrayList()
    /**
     * True once a record was passed in; it switches deletion, owner lookup, upload and image
     * merging to their edit-mode variants.
     */
    private var edit = false
    private var data: DonateListBean? = null
    lateinit var mAdapter: DonateAdapter
    var tv_roomName: TextView? = null
    var tv_donateTime: TextView? = null
    /**
     * Request body, assembled step by step from the header picks, owner choice, item list and
     * uploaded image URLs, then sent by commit.
     */
    var add = AddDonate()
    /**
     * Required by commit. It is set when an owner is chosen and cleared when the lookup finds no
     * owner.
     */
    var userName = ""
    /**
     * Last owner list returned by match(); in create mode a tap on the owner row reopens the
     * choice from it without a new query.
     */
    var userList: MutableList<UserInfoBean>? = null
    /**
     * Item rows. The list adapter has a header at position 0, so every item callback indexes this
     * list with pos - 1.
     */
    var mData: MutableList<Donate>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_donate)
        // A bundle extra "data" that holds a "donateList" DonateListBean makes init run in edit
        // mode.
        if (intent.getBundleExtra("data") != null) {
            data = intent.getBundleExtra("data")!!.getSerializable("donateList") as DonateListBean
        }
        init()
    }

    /**
     * Views and adapters are built and the header and footer views looked up first, because the
     * edit-mode fill and all listeners below depend on them.
     */
    private fun init() {
        findViewById<TextView>(R.id.tool_title).text = "捐赠详情"
        findViewById<LinearLayout>(R.id.tool_return_btn).setOnClickListener {
            // Back asks for confirmation; only a confirm type of 1 closes the screen.
            MessageDialog.showDoubleConfirmDialog(mContext, "", "是否放弃本次编辑？", "确定", "取消", object : MessageDialog.DialogDoubleConfirmClickListener {
                override fun confirm(type: Int) {
                    if (type == 1) {
                        finish()
                    }
                }
            })
        }
        mAdapter = DonateAdapter(R.layout.activity_donate_list_item, mData)
        mData = ArrayList()
        // A new record starts with one blank item row for the user to fill in.
        mData?.add(0, Donate("", 0, "", 1, ""))
        val headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_donate_list_head, null)
        val footerView = LayoutInflater.from(mContext).inflate(R.layout.activity_donate_list_footer, null)
        // The header carries the house, owner and date rows and the add-row button, while the
        // footer carries the photo grid and the commit and back buttons.
        mAdapter.addHeaderView(headerView)
        mAdapter.addFooterView(footerView)
        findViewById<RecyclerView>(R.id.donateList).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.donateList).adapter = mAdapter
        findViewById<RecyclerView>(R.id.donateList).addItemDecoration(SpaceItemDecoration(PixelUtils.dp2px(this, 10f)))
        tv_roomIdName = headerView.findViewById(R.id.tv_roomIdName)
        tv_roomName = headerView.findViewById(R.id.tv_roomName)
        tv_donateTime = headerView.findViewById(R.id.tv_donateTime)
        gridView = footerView.findViewById(R.id.gridView)
        tv_commit = footerView.findViewById(R.id.tv_commit)
        tv_back = footerView.findViewById(R.id.tv_back)
        gridView?.layoutManager = GridLayoutManager(mContext, 3)
        mDataPhoto = ArrayList()
        gridView?.addItemDecoration(GridSpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.text_xsmall), 3, false))
        val manager = windowManager
        // Tile width is the screen width minus 54dp, split into three columns. For example, a
        // 1080px screen at density 3 gives (1080 - 162) / 3 = 306px.
        val width = (manager.defaultDisplay.width - DisplayUtil.dip2px(mContext, 54f)) / 3
        mPhotoAdapter = DonatePhotoAdapter(R.layout.activity_donate_photo_item, mDataPhoto)
        gridView?.adapter = mPhotoAdapter
        mPhotoAdapter?.setWidth(width)

        //编辑
        if (data != null) {
            Log.i("demo", "data--->" + data)
            // Every field of the record is copied into add, so submitting without changes resends
            // the same house, owner, date, items and images.
            edit = true
            add.imgs = data?.imgs
            add.intime = data?.donationTime
            add.communityId = data?.communityId
            add.userId = data?.userId
            add.houseId = data?.houseId.toString()
            // Filling address here lets the house check on commit pass without reopening the
            // address picker.
            address = data?.houseId.toString()
            userName = data!!.userName
            add.details = data?.details

            add.id = data?.id
            mData?.clear()
            // mData takes the record's Donate objects; addAll copies references, so edits made
            // through mData change the same objects the adapter shows.
            data?.details?.let { mData?.addAll(it) }
            tv_roomIdName?.text = data?.roomName
            tv_roomName?.text = data?.userName
            if (!TextUtils.isEmpty(data?.donationTime))
            // Keeps only the text before the first space, which is the date part of a date-time
            // string.
            tv_donateTime?.text = data?.donationTime?.split(" ")?.get(0)
            tv_roomIdName?.setTextColor(Color.parseColor("#1B1C33"))
            tv_roomName?.setTextColor(Color.parseColor("#1B1C33"))
            tv_donateTime?.setTextColor(Color.parseColor("#1B1C33"))
            mDataPhoto?.clear()
            // Existing image URLs become tiles in their stored order, so a tile index matches the
            // index in add.imgs. The add tile is appended unless all nine slots are used; four
            // URLs, for example, give five tiles.
            if (!TextUtils.isEmpty(data?.imgs)) {
                val photos = data?.imageUrls
                if (photos != null) {
                    for (photo in photos) {
                        mDataPhoto?.add(DonatePhoto(photo, false))
                    }
                }
                if (mDataPhoto?.size != 9)
                mDataPhoto?.add(DonatePhoto("", true))
                mPhotoAdapter?.setNewData(mDataPhoto)
            } else  {
                mDataPhoto?.add(DonatePhoto("", true))
                mPhotoAdapter?.setNewData(mDataPhoto)
            }
        } else {
            mAdapter.setNewData(mData)
            mDataPhoto?.add(DonatePhoto("", true))
            mPhotoAdapter?.setNewData(mDataPhoto)
        }

        // In edit mode a non-empty details list is handed to the adapter directly, replacing the
        // blank-row setup.
        if (data != null) {
            if (data?.details != null && data?.details?.size != 0) {
                mAdapter.setNewData(data?.details)
            }
        }

        mPhotoAdapter?.setListener(object : DonatePhotoAdapter.ImageClickListener {
            override fun onItemaClick(item: DonatePhoto?, id: Int, pos: Int) {
                when (id) {
                    R.id.iv_donatedel -> {
                        // Edit-mode delete: drop the path from the upload queue if it was newly
                        // picked, remove the tile, rebuild mDataPhoto from the adapter's list,
                        // then remove the same index from add.imgs.
                        if (edit) {
                            if (mDataEditPhoto != null && mDataEditPhoto!!.size != 0) {
                                for (photo in mDataEditPhoto!!) {
                                    if (mPhotoAdapter?.data?.get(pos)?.url.equals(photo)) {
                                        mDataEditPhoto?.remove(photo)
                                        break
                                    }
                                }
                                Log.i("demo", "删除待上传的数据长度-->" + mDataEditPhoto?.size)
                            }
                            mPhotoAdapter?.data?.removeAt(pos)
                            mDataPhoto = ArrayList()
                            mDataPhoto?.addAll(mPhotoAdapter?.data!!)
                            if (!TextUtils.isEmpty(add.imgs) && add.imgs.length != 0) {
                                var imgs = add.imgs
                                var strs = imgs.split(",")
                                var newList = ArrayList<String>()
                                for (str in strs) {
                                    newList.add(str)
                                }
                                Log.i("demo" ,"未删除原数据的长度-->" + newList.size)
                                // Only indexes that fall inside the stored URL list are removed,
                                // so new tiles appended after the stored ones leave add.imgs
                                // alone. For example, "u1,u2,u3" with pos 1 becomes "u1,u3" after
                                // Utils.dealPic rebuilds it.
                                if (pos < newList.size) {
                                    newList.removeAt(pos)
                                    add.imgs = Utils.dealPic(newList)
                                }
                                Log.i("demo" ,"删除原数据的长度-->" + newList.size)
                            }
                        } else
                            mDataPhoto?.removeAt(pos)
                        // After deleting from a full grid there is no add tile, so one is appended
                        // again.
                        if (showAddIcon()) {
                            mDataPhoto?.add(DonatePhoto("", true))
                        }
                        mPhotoAdapter?.setNewData(mDataPhoto)
                    }
                    R.id.photoLayout -> {
                        // A tile with no URL is the add tile. It opens the picker, limited to the
                        // slots still free.
                        if (TextUtils.isEmpty(item?.url)) {
                            val intent = PhotoPickerIntent(mContext)
                            intent.setPhotoCount(checkPhotoCounts())
                            intent.putExtra("show_delete", true)
                            startActivityForResult(intent, REQUEST_PICK_PHOTO)
                        } else {
                            // The viewer gets only the real photo URLs. Because the add tile is
                            // always last, pos still points at the tapped photo.
                            val lookList = ArrayList<String>()
                            if (mDataPhoto != null)
                                for (photo in mDataPhoto!!) {
                                    if (!TextUtils.isEmpty(photo.url)) lookList.add(photo.url)
                                }
                            val intent = Intent(mContext, PhotoPagerActivity::class.java)
                            intent.putExtra("current_item", pos)
                            intent.putExtra("photos", lookList)
                            intent.putExtra("show_delete", false)
                            startActivityForResult(intent, REQUEST_PHOTO_PAGER)
                        }
                    }
                }
            }
        })

        mAdapter.setListener(object : DonateAdapter.ImageClickListener {
            override fun onItemaClick(item: Donate?, id: Int, pos: Int) {
                Log.i("demo", "del_pos--->$pos")
                if (mAdapter.data != null) {
                    // The confirmation appears only while more than one row exists, so the last
                    // item row can never be removed.
                    if (mAdapter.data.size > 1) {
                        MessageDialog.showDoubleConfirmDialog(mContext, "", "是否删除这条记录？", "确定", "取消", object : MessageDialog.DialogDoubleConfirmClickListener {
                            override fun confirm(type: Int) {
                                if (type == 1) {
                                    // pos is an adapter position, so pos - 1 is the data index.
                                    // mData is refilled so that it keeps matching the adapter's
                                    // list.
                                    mAdapter.data?.removeAt(pos - 1)
                                    mData?.clear()
                                    mAdapter.data?.let { mData?.addAll(it) }
                                    mAdapter.notifyItemRemoved(pos)
                                    // Rows after the removed one are rebound, so the positions
                                    // they report in later callbacks match their new indexes.
                                    mAdapter.notifyItemRangeChanged(pos, mData?.size!!.minus(pos))
                                }
                            }
                        })

                    }
                }

            }
        })
       mAdapter.setTextChangedListener(object : DonateAdapter.TextChangedListener {
           override fun addTextChangedListener(type: Int, value: String, pos: Int) {
               LogUtils.iTag("demo" , "pos-->$pos")
               // Type 1 writes the name, 2 the unit and 3 the remark; any other type is the
               // amount, which falls back to 1 when empty. Integer.parseInt throws if the text is
               // not a whole number.
               when(type) {
                   1 -> {
                       if (TextUtils.isEmpty(value))
                           mData?.get(pos - 1)?.resName = ""
                       else
                           mData?.get(pos - 1)?.resName = value
                   }
                   2 -> {
                       if (TextUtils.isEmpty(value))
                           mData?.get(pos - 1)?.unit = ""
                       else
                           mData?.get(pos - 1)?.unit = value
                   }
                   3 -> {
                       if (TextUtils.isEmpty(value))
                           mData?.get(pos - 1)?.remark = ""
                       else
                           mData?.get(pos - 1)?.remark = value
                   }
                   else -> {
                       if (TextUtils.isEmpty(value))
                           mData?.get(pos - 1)?.amount = 1
                       else
                           mData?.get(pos - 1)?.amount = Integer.parseInt(value)
                   }
               }
           }
       })
       mAdapter.setNumChangedListener(object : DonateAdapter.NumChangedListener{
           override fun onNumChangedListener(value: String, pos: Int) {

               // An empty amount leaves the previous value in place.
               if (!TextUtils.isEmpty(value))
                   mData?.get(pos - 1)?.amount = Integer.parseInt(value)
               Log.i("demo" , "donate_amount ->$value")
           }
       })
        mAdapter.setRbtnChangedListener(object : DonateAdapter.RbtnChangedListener{
            override fun onRbtnChangedListener(value: Int, pos: Int) {
                // The radio choice is stored as the item's type.
                mData?.get(pos - 1)?.type = value
                Log.i("demo" , "donate_type ->$value")
            }
        })
        // Request code 118 is handled in onActivityResult, which reads the chosen address and then
        // looks up the owners.
        headerView.findViewById<RelativeLayout>(R.id.roomIdLayout).setOnClickListener { this.startActivityForResult(Intent(mContext, SelectAddressActivity::class.java), 118) }
        headerView.findViewById<RelativeLayout>(R.id.roomNameLayout).setOnClickListener {
            // In create mode the tap reuses the last owner list and does nothing if there is none;
            // in edit mode it queries the owners again for add.houseId.
            if (!edit) {
                if (userList != null && userList?.size!! != 0) {
                    setUI(userList!!)
                }
            } else {
                match()
            }
        }
        headerView.findViewById<RelativeLayout>(R.id.donateTimeLayout).setOnClickListener {
            val endDate = Calendar.getInstance()
            val beginDate = Calendar.getInstance()
            val selectedYear = Calendar.getInstance().get(Calendar.YEAR)
            val selectedMonth = Calendar.getInstance().get(Calendar.MONTH)
            val selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // Selectable range: January 1st five years back up to today
            beginDate.set(selectedYear - 5, 0, 1)
            endDate.set(selectedYear, selectedMonth, selectedDay)
            timePickerView = TimePickerView.Builder(this, OnTimeSelectListener { date, v ->
                if (date.after(Date())) {
                    ToastUtils.showShort("选择日期超期")
                    return@OnTimeSelectListener
                }
                tv_donateTime?.text = SimpleDateFormat("yyyy-MM-dd").format(date)
                tv_donateTime?.setTextColor(Color.parseColor("#1B1C33"))
                // The date is stored in add.intime as yyyy-MM-dd, the same format shown in the
                // header.
                add.intime = SimpleDateFormat("yyyy-MM-dd").format(date)
            }).setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setCancelText("取消").setTitleText("").setSubmitText("确定")
                .setRangDate(beginDate, endDate)
                .setDate(endDate)
                .build()
            // The picker's submit button is rebound so a tap calls returnData and then dismisses
            // the picker.
            val view = timePickerView?.findViewById(R.id.btnSubmit)
            view?.setOnClickListener {
                timePickerView?.returnData()
                timePickerView?.dismiss()
            }
            timePickerView?.show()


        }
        headerView.findViewById<TextView>(R.id.tv_add).setOnClickListener {
            val data = mAdapter.data
            Log.i("demo", "mAdapter?.data-->" + mAdapter.data)
            // New rows are inserted at the top of the adapter's list. mData is then rebuilt from
            // that list so the pos - 1 indexing used by the listeners stays valid.
            data.add(0, Donate("", 0, "", 1, ""))
            mData = ArrayList()
            mData?.addAll(data)
            mAdapter.notifyDataSetChanged()
            Log.i("demo", "mData-->" + mData)
        }
        // Checks run in order (house, owner, date, then every item's name, unit and remark) and
        // stop at the first failure with a toast.
        tv_commit?.setOnClickListener {
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请选择业主房号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showShort("请选择业主信息")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(add.intime)) {
                ToastUtils.showShort("请选择捐赠时间")
                return@setOnClickListener
            }
            if (checkDonateName()){
                ToastUtils.showShort("捐赠物名称不能为空")
                return@setOnClickListener
            }
            if(checkDonateUnit()){
                ToastUtils.showShort("捐赠物单位不能为空")
                return@setOnClickListener
            }
            if (checkDonateRemark()) {
                ToastUtils.showShort("备注不能为空")
                return@setOnClickListener
            }
            // A single grid entry can only be the add tile, so at least one real photo is
            // required.
            if (mDataPhoto != null && mDataPhoto!!.size == 1) {
                ToastUtils.showShort("请选择捐赠物图片")
                return@setOnClickListener
            }
            showLoading()
            // Edit mode uploads only the newly picked paths. When there are none, commit("") sends
            // add.imgs as it stands after any deletions.
            if (edit) {
                var compressFiles = java.util.ArrayList<String>()
                if (mDataEditPhoto != null)
                for (path in mDataEditPhoto!!) {
                    val outputPath = FileUtil.compress(this, path, 100)
                    compressFiles.add(outputPath)
                    LogUtils.iTag("demo", "$path")
                }
                if (mDataEditPhoto == null || mDataEditPhoto!!.size == 0)
                    commit("")
                else
                    LMImageUploader.upload(compressFiles, "community", object : UploadListener {
                        override fun onSuccess(imageUrls: String) {
                            commit(imageUrls)
                        }

                        // A failed upload hides the loading state and never calls commit, so
                        // nothing is submitted.
                        override fun onError(errorCode: String, errorMessage: String) {
                            misLoading()
                            if (!TextUtils.isEmpty(errorMessage)) {
                                CustomToast.makeToast(mContext, errorMessage)
                            } else {
                                CustomToast.makeToast(mContext, "提交失败")
                            }
                        }
                    })
            } else {
                // Create mode uploads every tile that has a URL; FileUtil.compress produces the
                // files that are actually sent.
                if (mDataPhoto != null && mDataPhoto!!.size != 0) {
                    if (mDataPhoto != null && mDataPhoto!!.size == 1) {
                        commit("")
                    } else {
                        val paths = java.util.ArrayList<String>()
                        for (photo in mDataPhoto!!) {
                            if (!TextUtils.isEmpty(photo.url)) paths.add(photo.url)
                        }
                        val comporessFiles = java.util.ArrayList<String>()
                        if (paths.size != 0) {
                            for (path in paths) {
                                val comporessFile = FileUtil.compress(this, path, 100)
                                LogUtils.iTag("demo", "xin图-->$comporessFile")
                                comporessFiles.add(comporessFile)
                                LogUtils.iTag("demo", "原图-->$path")
                            }

                            LMImageUploader.upload(comporessFiles, "community", object : UploadListener {
                                override fun onSuccess(imageUrls: String) {
                                    commit(imageUrls)
                                }

                                override fun onError(errorCode: String, errorMessage: String) {
                                    misLoading()
                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        CustomToast.makeToast(mContext, errorMessage)
                                    } else {
                                        CustomToast.makeToast(mContext, "提交失败")
                                    }
                                }
                            })
                        }
                    }
                } else {
                    commit("")
                }
            }

        }
        tv_back?.setOnClickListener {
            finish()
        }
    }

    /**提交捐赠记录*/
    fun commit(imageUrls: String) {
        // Item rows are attached first. When imageUrls is non-empty it is parsed as a JSON array
        // of URL strings.
        add.details = mData
        if (!TextUtils.isEmpty(imageUrls)) {
            val array = JSONArray.parse(imageUrls)
            val list = array as MutableList<String>
            // A new record takes only the uploaded URLs. An edit appends them after the kept ones,
            // so "a" plus ["b","c"] gives "a,b,c".
            if (!edit) {
                add.imgs = list.joinToString(",")
            } else {
                    if (TextUtils.isEmpty(add.imgs))
                        add.imgs += list.joinToString(",")
                    else
                        add.imgs += "," + list.joinToString(",")
                Log.i("demo", "编辑中新增图片-->" + add.imgs)
            }
        }
        // On success the screen toasts, sets result code 200 and finishes. The loading state is
        // cleared in onEnd whatever the outcome.
        AdvancedRetrofitHelper.enqueue(mContext, RetrofitManager.createService(DonateService::class.java).addDonate(add),
                object : SimpleRetrofitCallback<BaseResp>() {
                    override fun onSuccess(call: Call<BaseResp>, result: BaseResp) {
                        super.onSuccess(call, result)
                        ToastUtils.showShort("提交成功")
                        misLoading()
                        setResult(200)
                        finish()
                    }

                    override fun onError(call: Call<BaseResp>, errorCode: String, msg: String) {
                        super.onError(call, errorCode, msg)
                        ToastUtils.showShort(msg)
                    }

                    override fun onEnd(call: Call<BaseResp>) {
                        super.onEnd(call)
                        misLoading()
                    }
                })
    }

    /**
     * Returns true as soon as any row has an empty name; an empty or null list returns false. The
     * two checks that follow work the same way for unit and remark.
     */
    private fun checkDonateName(): Boolean {
        for (donate in mData.orEmpty()){
            if (TextUtils.isEmpty(donate.resName))
                return true
        }
        return false
    }

    private fun checkDonateUnit(): Boolean {
        for (donate in mData.orEmpty()){
            if (TextUtils.isEmpty(donate.unit))
                return true
        }
        return false
    }

    private fun checkDonateRemark(): Boolean {
        for (donate in mData.orEmpty()){
            if (TextUtils.isEmpty(donate.remark))
                return true
        }
        return false
    }

    /**
     * Returns true when no entry in the grid is an add tile.
     */
    private fun showAddIcon(): Boolean {
        var bool = true
        for (photo in mDataPhoto.orEmpty()) {
            if (photo.showAddIcon){
                bool = false
            }
        }
        return bool
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored, and any exception in the handling below is
        // printed and swallowed.
        if(data != null) {
            try {
                if (requestCode == 118) {
                    // The chosen address is read from LMManagerSharePref, and the house id is
                    // built from the stored building and room before the owners are queried.
                    address = LMManagerSharePref.getAddress(mContext)
                    if (!TextUtils.isEmpty(address)) {
                        roomId = ContentUtils.getHouseId(LMManagerSharePref.getBuildingId(mContext), LMManagerSharePref.getRoomId(mContext))
                        add.houseId = roomId
                        if (!TextUtils.isEmpty(address)) {
                            match()
                        }
                        tv_roomIdName?.text = address
                        tv_roomIdName?.setTextColor(Color.parseColor("#1B1C33"))
                    } else {
                        return
                    }

                } else if (requestCode == REQUEST_PICK_PHOTO) {
                    val photos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                    // Nine picked paths replace the whole grid, leaving no add tile.
                    if (photos.size == 9) {
                        if (mDataPhoto != null) mDataPhoto!!.clear()
                        for (photo in photos) {
                            mDataPhoto?.add(DonatePhoto(photo, false))
                        }
                    } else if (photos.size == 1) {
                        if (mDataPhoto?.size!! != 9) {
                            mDataPhoto?.add(mDataPhoto?.size!! - 1, DonatePhoto(photos[0], false))
                        } else {
                            mDataPhoto?.removeAt(mDataPhoto?.size!! - 1)
                            mDataPhoto?.add(DonatePhoto(photos[0], false))
                        }
                    } else if (photos.size < checkPhotoCounts()) {
                        LogUtils.iTag("demo", "photos.size < checkPhotoCounts")
                        for (photo in photos) {
                            if (mDataPhoto != null)
                                mDataPhoto?.add(mDataPhoto?.size!! - 1, DonatePhoto(photo, false))
                        }
                    } else {
                        // Otherwise the picked paths fill the remaining slots, so the add tile is
                        // dropped. For example, 5 photos with 4 picked gives 9.
                        LogUtils.iTag("demo", "photos.size !< checkPhotoCounts")
                        mDataPhoto?.removeAt(mDataPhoto?.size!! - 1)
                        for (photo in photos) {
                            mDataPhoto?.add(DonatePhoto(photo, false))
                        }
                    }
                    mPhotoAdapter?.notifyDataSetChanged()
                    if (edit) {
                        // In edit mode the picked paths are also queued for upload on commit.
                        mDataEditPhoto?.addAll(photos)
                    }
                } else if (requestCode == 3) {
                    match()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Counts the free photo slots as nine minus the tiles that have a URL and are not the add
     * tile; five photos leave 4.
     */
    private fun checkPhotoCounts(): Int {
        var counts = 9
        for (photo in mDataPhoto.orEmpty()) {
            if (!TextUtils.isEmpty(photo.url) && photo.showAddIcon == false) {
                counts--
            }
        }
        return counts
    }

    /**
     * Looks up the owners registered to a house. A non-empty result is saved and offered as a
     * choice; an empty one clears the owner fields in add, the label and userName.
     */
    private fun match() {
        if (checkNetwork()) {
            val params: MutableMap<String, Any?> = HashMap()
            // For a new record the house id comes from the stored building and room and is saved
            // into add. When editing, add.houseId (the record's, or the room picked since) is queried.
            if (!edit) {
                val houseId = ContentUtils.getHouseId(LMManagerSharePref.getBuildingId(this), LMManagerSharePref.getRoomId(this))
                if (!TextUtils.isEmpty(houseId)) {
                    params["roomId"] = houseId
                }
                add.houseId = houseId
            } else {
                params["roomId"] = add.houseId
            }
            Log.i("demo"," add.houseId  -->" + add.houseId)
            // The progress dialog is dismissed in onEnd, which runs after both success and error.
            val dlg = DialogManager.showDialog(mContext, "查询中")
            advanceEnqueue(RetrofitManager.createService(MainService::class.java).getInviterList(params), object : SimpleRetrofitCallback<SimpleListResp<UserInfoBean>>() {
                override fun onEnd(call: Call<SimpleListResp<UserInfoBean>>) {
                    DialogManager.dismiss(dlg)
                }

                override fun onSuccess(call: Call<SimpleListResp<UserInfoBean>>, result: SimpleListResp<UserInfoBean>) {
                    try {
                        if (!ListUtils.isListEmpty(result.data)) {
                            userList = result.data!!
                            setUI(result.data)
                        } else {
                            userList?.clear()
                            CustomToast.makeToast(mContext, "该住址暂无业主注册")
                            tv_roomName?.text = "请选择业主信息"
                            tv_roomName?.setTextColor(Color.parseColor("#B0B1B8"))
                            add.userId  = ""
                            add.communityId = ""
                            userName  = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(call: Call<SimpleListResp<UserInfoBean>>, errorCode: String, message: String) {
                    CustomToast.makeNetErrorToast(mContext, message)
                }
            })
        } else {
            CustomToast.netError(mContext)
        }
    }

    /**
     * Shows a single-choice dialog of owners, each labelled "name-phone", or just the name when
     * there is no phone; "A" with "123" shows "A-123". A choice writes the owner's name into
     * userName and the header label, and the owner's userId and communityId into add.
     */
    @Throws(Exception::class)
    fun setUI(data: List<UserInfoBean>?) {
        if (data != null && data.size > 0) {
            val list_options = arrayOfNulls<String>(data.size)
            for (i in data.indices) {
                if (TextUtils.isEmpty(data[i].userPhone)) {
                    list_options[i] = if (TextUtils.isEmpty(data[i].userName)) "" else data[i].userName
                } else {
                    list_options[i] = String.format(
                        "%s-%s",
                        if (TextUtils.isEmpty(data[i].userName)) "" else data[i].userName,
                        if (TextUtils.isEmpty(data[i].userPhone)) "" else data[i].userPhone
                    )
                }
            }
            DialogManager.getSingleChoiceDialog(mContext, 0, "选择业主", list_options, object : DialogManager.OnBackPosition {
                override fun back(position: Int) {
                    userName = data[position].userName
                    tv_roomName?.text = String.format("%s", data[position].userName)
                    tv_roomName?.setTextColor(Color.parseColor("#1B1C33"))
                    add.userId = data[position].userId
                    add.communityId = data[position].communityId
                }
            }, true).show()
        } else {
            // An empty list clears the owner label and shows the no-owner toast.
            tv_roomName?.text = ""
            tv_roomName?.setTextColor(Color.parseColor("#B0B1B8"))
            CustomToast.makeToast(mContext, "该住址暂无业主注册")
        }
    }
}
