/*
 * Shows one goods-out record that was looked up by a scanned code, and lets staff confirm its
 * release. startForResult posts the code to getItemOutDetail. When the response has data, it puts
 * the bean, the user token and the code into an Intent and starts this screen for a result.
 * initViewsAndEvents reads that bean through refresh and setupViews, which fill the labels, status
 * badge and image grid. The confirm button then calls sureToOut. The id field is set by setupViews
 * and sent by sureToOut, passGoodsOut and checkGoodsOut, so setupViews must run before any of
 * them.
 */
package com.braberel.manager.ui.itemout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.ui.itemout.api.ItemOutService
import com.braberel.manager.ui.itemout.bean.ItemOutBean
import com.braberel.manager.ui.itemout.news.ItemOutIndexActivity
import com.braberel.manager.ui.itemout.news.ItemsOutHelper
import com.braberel.manager.ui.itemout.news.adapter.ImageListAdapter
import com.braberel.manager.ui.query.DisplayActivity
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import com.mpt.android.stv.Slice
import com.wi.share.common.lang.Strings
import com.wi.share.common.ui.activity.BaseActivity
import com.wi.share.common.ui.utils.Dimension
import com.wi.share.common.ui.utils.GridDividerItemDecoration
import com.wi.share.xiang.yuan.entity.body.AddItemOutBody
import com.wi.share.xiang.yuan.entity.body.CheckGoodsOutBody
import com.wi.share.xiang.yuan.manager.ItemOutManager
import kotlinx.android.synthetic.main.activity_item_out_detail.*

class ItemOutDetailForScanActivity1 : BaseActivity() {
    // Read-only adapter for the image grid. initItemOutImageAdapter assigns it, and setupViews
    // writes its data, so the adapter must be built first.
    private lateinit var itemOutImageAdapter: ImageListAdapter

    // goodsOutId taken from the bean in setupViews; it stays empty until then.
    private var id = ""
    // Filled from ownerMobile in setupViews, where the !! throws if the bean lacks a mobile.
    private var userPhone = ""
    // Lazy, so the Retrofit service is created on the first request.
    private val apiService by lazy { RetrofitManager.createService(ItemOutService::class.java) }
    private val itemOutManager by lazy { ItemOutManager() }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTitle("物品出门")
        // Built before refresh because setupViews writes into the adapter's data.
        initItemOutImageAdapter()
        refresh()
        // These run after refresh, so they replace any visibilities bottomButtonVisibility set,
        // and the listener below replaces the one setupViews attached.
        tvAllow.visibility = View.GONE
        tvProhibit.visibility = View.GONE
        tvConfirmRelease.visibility = View.VISIBLE

        tvConfirmRelease.setOnClickListener {
            val params = HashMap<String, String>()
            // isEmpty checks length only, so a remark of just spaces is still sent; an empty box
            // leaves the key out.
            if (!TextUtils.isEmpty(etRemark.text.toString())) {
                params["remark"] = etRemark.text.toString()
            }
            sureToOut(params)
        }
    }

    // Adds goodsOutId and userToken to the given params and posts them. The !! throws if the token
    // extra is missing, but startForResult always supplies it, defaulting to "".
    private fun sureToOut(params: HashMap<String, String>) {
        showLoading(true)
        params["goodsOutId"] = id
        params["userToken"] = intent.getStringExtra(USER_TOKEN)!!
        // Read before the call so the success branch can return it to the caller as passCode.
        val idCode = intent.getStringExtra(ID_CODE)
        apiService.sureToOut(params)
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(this))
                .doAfterTerminate {
                    // Runs after both success and error, so the loading view is always hidden.
                    showLoading(false)
                }
                .subscribe({
                    CustomToast.makeToast(mContext, R.string.item_out_register_success)
                    UIHelper.jump(mContext, ItemOutIndexActivity::class.java)
                    // Set before finish so the caller's onActivityResult gets RESULT_OK with the
                    // scanned code.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("passCode", idCode)
                    })
                    finish()
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        CustomToast.makeNetErrorToast(mContext, baseResp?.msg, getString(R.string.item_out_register_failed))
                    }
                })
    }

    fun refresh() {
        // The cast throws if the extra is missing. Only startForResult puts an ItemOutBean under
        // this key.
        val itemOutBean = intent.getSerializableExtra(RESULT_BEAN) as ItemOutBean
        setupViews(itemOutBean)
    }

    private fun setupViews(itemOutBean: ItemOutBean) {
        // The !! throws when the bean has no goodsOutId; sureToOut and the check calls depend on
        // this value.
        id = itemOutBean.goodsOutId!!
        userPhone = itemOutBean.ownerMobile!!
        tvRoom.text = itemOutBean.roomAddress ?: ""
        tvName.text = itemOutBean.ownerName ?: ""
        // First slice: the goods name plus a trailing space, drawn at 16sp.
        tvItemName.addSlice(Slice.Builder("${(itemOutBean.goods ?: "")} ")
                .textColor(Color.parseColor("#1B1C33"))
                .textSize(Dimension.sp2px(16f).toInt())
                .style(0)
                .build())
        // Second slice: a status badge whose text and colours come from ItemsOutHelper;
        // checkStatus must be non-null or the !! below throws.
        tvItemName.addSlice(Slice.Builder(" ${itemOutBean.checkStatus?.let { ItemsOutHelper.getText(it) }} ")
                .backgroundColor(ItemsOutHelper.backgroundColor(mContext, itemOutBean.checkStatus!!))
                .textColor(ItemsOutHelper.textColor(mContext, itemOutBean.checkStatus!!))
                .setCornerRadius(Dimension.dp2px(2f).toInt())
                .textSize(Dimension.sp2px(15f).toInt())
                .build())
        // Draws the two slices added above as one text.
        tvItemName.display()
        // A blank or null passTime shows fixed placeholder text instead.
        val time = if (Strings.isBlank(itemOutBean.passTime)) "暂无" else itemOutBean.passTime!!
        tvRegisterTime.text = getString(R.string.formart_string, time)
        tvOutOfTime.text = getString(R.string.out_of_time, itemOutBean.planOutDate, itemOutBean.planOutTime)
        tvRemark.text = itemOutBean.remark?.takeIf { it.isNotEmpty() } ?: ""
        // At most four images, matching the four-column grid; six URLs would show the first four.
        val imgs = itemOutBean.imageUrls?.take(4) ?: emptyList()
        // With no images, the label and grid are hidden and the method returns here.
        if (imgs.isEmpty()) {
            tvAPicture.visibility = View.GONE
            rvImageItemOut.visibility = View.GONE
            return
        } else {
            tvAPicture.visibility = View.VISIBLE
            rvImageItemOut.visibility = View.VISIBLE
            itemOutImageAdapter.data = ItemsOutHelper.getPhotos(imgs)
        }

        // Chooses the bottom buttons for the record's status.
        bottomButtonVisibility(itemOutBean.checkStatus!!)
        tvAllow.setOnClickListener {
            // Allow sends status 1 and prohibit sends status 2 to checkGoodsOut.
            checkGoodsOut(1)
        }
        tvProhibit.setOnClickListener {
            checkGoodsOut(2)
        }
        tvConfirmRelease.setOnClickListener {
            passGoodsOut()
        }
    }

    // Sends the id and trimmed remark through ItemOutManager. On success it toasts, returns
    // RESULT_OK with the incoming intent and finishes; errors go to BaseObserver's default
    // handling.
    fun passGoodsOut() {
        itemOutManager.passGoodsOut(AddItemOutBody.AddItemOutBodyBuilder.anAddItemOutBody()
                .withGoodsOutId(id)
                .withRemark(etRemark.text.trim().toString())
                .build())
                .subscribe(object : BaseObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        CustomToast.makeToast(mContext, R.string.item_out_register_success)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
    }

    // Posts the chosen status with the id and trimmed remark. On success it returns RESULT_OK and
    // finishes; on failure it toasts the error message or a fallback text.
    private fun checkGoodsOut(status: Int) {
        itemOutManager.checkGoodsOut(CheckGoodsOutBody.CheckGoodsOutBodyBuilder.aCheckGoodsOutBody()
                .withId(id)
                .withCheckStatus(status)
                .withRemark(etRemark.text.trim().toString())
                .build())
                .subscribe(object : BaseObserver<Boolean>() {

                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        CustomToast.makeToast(mContext, R.string.item_out_register_success)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        CustomToast.makeNetErrorToast(mContext, e.message, getString(R.string.item_out_register_failed))
                    }
                })
    }

    // 0 shows allow and prohibit. 1 shows only confirm and swaps the remark input for the
    // read-only remark. 2 hides the whole bottom bar. Any other value leaves the views as they
    // are.
    fun bottomButtonVisibility(checkStatus: Int) {
        when (checkStatus) {
            0 -> {
                tvAllow.visibility = View.VISIBLE
                tvProhibit.visibility = View.VISIBLE
                tvConfirmRelease.visibility = View.GONE
            }
            1 -> {
                tvConfirmRelease.visibility = View.VISIBLE
                tvAllow.visibility = View.GONE
                tvProhibit.visibility = View.GONE
                tvRemark.visibility = View.VISIBLE
                llRemark.visibility = View.GONE
            }
            2 -> {
                llBottom.visibility = View.GONE
                llRemark.visibility = View.GONE
                tvRemark.visibility = View.VISIBLE
            }
        }
    }

    private fun initItemOutImageAdapter() {
        itemOutImageAdapter = ImageListAdapter(mContext, 4)
        itemOutImageAdapter.setRecyclerView(rvImageItemOut)
        // 16dp spacing each way between grid cells.
        rvImageItemOut.addItemDecoration(GridDividerItemDecoration(mContext,
                Dimension.dp2px(16f).toInt(),
                Dimension.dp2px(16f).toInt(), true))
        rvImageItemOut.layoutManager = GridLayoutManager(mContext, 4)
        rvImageItemOut.setHasFixedSize(true)
        rvImageItemOut.adapter = itemOutImageAdapter
        itemOutImageAdapter.setOnItemClickListener { view, position ->
            if (position < itemOutImageAdapter.data.size) {
                // Passes every image path so the viewer can page through all of them, starting at
                // the tapped one.
                val display = ArrayList<String>()
                for (image in itemOutImageAdapter.data) {
                    display.add(image.path)
                }
                DisplayActivity.start(mContext, position, display)
            }
        }
        // Display only: no delete or add controls.
        itemOutImageAdapter.setDelVisibility(View.GONE)
        itemOutImageAdapter.setAddVisibility(false)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_item_out_detail
    }

    companion object {
        private const val ID_CODE = "idCode"
        private const val RESULT_BEAN = "result_bean"
        private const val USER_TOKEN = "userToken"

        @JvmStatic
        fun startForResult(context: Context, idCode: String = "", userToken: String = "", requestCode: Int) {
            val intent = Intent().apply {
                putExtra(ID_CODE, idCode)
            }
            // load the item-out detail for the scanned code before opening the screen
            val idCodeBody = HashMap<String, String>()
            // Reads the code back from the intent, so a missing code is sent as "".
            idCodeBody["qrCode"] = intent.getStringExtra(ID_CODE) ?: ""
            // The filter drops responses without data, so no screen opens and no toast is shown in
            // that case.
            RetrofitManager.createService(ItemOutService::class.java).getItemOutDetail(idCodeBody)
                    .compose(AdvancedRetrofitHelper.rxObservableTransformer(this))
                    .filter { resp -> resp.data != null }
                    .map { it.data as ItemOutBean }
                    .doAfterTerminate {
                    }
                    .subscribe({ itemOutList ->
                        if (itemOutList != null) {
                            intent.putExtra(RESULT_BEAN, itemOutList)
                            intent.putExtra(USER_TOKEN, userToken)
                            // Stores the same code that was sent, which sureToOut later returns as
                            // passCode.
                            intent.putExtra(ID_CODE, idCodeBody["qrCode"])
                            intent.setClass(context, ItemOutDetailForScanActivity1::class.java)
                            // Starts this activity with requestCode so the caller gets the result.
                            UIHelper.jumpForResult(context, intent, requestCode)
                        }
                    }, object : ErrorConsumer() {
                        override fun onError(baseResp: BaseResp?) {
                            // Shows the server message from the failed lookup.
                            CustomToast.makeNetErrorToast(context, baseResp?.msg)
                        }
                    })
        }
    }
}
