/*
 * Shows one goods-out record, picked by an id from the launching intent, and lets the user
 * approve, reject or confirm its release. initViewsAndEvents sets up the remark counter and the
 * read-only image grid, then calls detail(), which loads the record. detail() fills the text
 * fields, builds the item-name spans and the photo list, and chooses the bottom buttons from
 * checkStatus. The three buttons send goodsOutId and the trimmed remark through ItemOutManager; on
 * success the activity returns RESULT_OK and finishes. goodsOutId must be assigned in
 * getBundleExtras before any of these calls read it.
 */
package com.braberel.manager.ui.itemout.news

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braberel.manager.R
import com.braberel.manager.ui.itemout.news.adapter.ImageListAdapter
import com.braberel.manager.ui.query.DisplayActivity
import com.braberel.manager.uitls.CustomToast
import com.mpt.android.stv.Slice
import com.mpt.android.stv.SpannableTextView
import com.wi.share.common.lang.Strings
import com.wi.share.common.ui.activity.BaseActivity
import com.wi.share.common.ui.utils.Dimension
import com.wi.share.common.ui.utils.GridDividerItemDecoration
import com.wi.share.xiang.yuan.entity.ItemOutDetail
import com.wi.share.xiang.yuan.entity.body.AddItemOutBody
import com.wi.share.xiang.yuan.entity.body.CheckGoodsOutBody
import com.wi.share.xiang.yuan.manager.ItemOutManager

class ItemOutDetailActivity : BaseActivity() {
    /**
     * Lazily created on first access, which normally happens in detail() during
     * initViewsAndEvents.
     */
    private val itemOutManager: ItemOutManager by lazy { createItemOutManager() }
    lateinit var itemOutImageAdapter: ImageListAdapter
    /**
     * lateinit with no fallback when extras is null: goodsOutId then stays unassigned, and the
     * first read throws UninitializedPropertyAccessException.
     */
    private lateinit var  goodsOutId: String
    override fun getBundleExtras(extras: Bundle?) {
        super.getBundleExtras(extras)
        extras?.let {
            // When extras exist but lack the key, the id becomes "-1" and that value is sent to
            // every request.
            goodsOutId = extras.getString("goodsOutId","-1")
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {

        title = "物品详情"
        // The adapter must exist before detail() because detail()'s onNext writes photos into
        // itemOutImageAdapter.
        initItemOutImageAdapter()
        RemainingTextHelper(findViewById<EditText>(R.id.etRemark)).apply {
            setMaxLength(100)
            setMaxLengthWatcher {
                // The counter shows the value the watcher passes, then "/100", for example
                // "37/100", matching the max length set just above.
                findViewById<TextView>(R.id.tvRemarkCount).text = String.format("%s/%s", it, 100.toString())
            }
        }
        detail()
        // Allow sends checkStatus 1 and prohibit sends 2; both go through the same request and
        // differ only in this value.
        findViewById<TextView>(R.id.tvAllow).setOnClickListener{checkGoodsOut(1)}
        findViewById<TextView>(R.id.tvProhibit).setOnClickListener{checkGoodsOut(2)}
        findViewById<TextView>(R.id.tvConfirmRelease).setOnClickListener { passGoodsOut() }
    }

    /**
     * Registers the release with the same goodsOutId and the current remark. Only onNext is
     * overridden, so the success toast, result and finish run only on a successful emission.
     */
    fun passGoodsOut() {
        val addItemOutBody = AddItemOutBody.AddItemOutBodyBuilder.anAddItemOutBody()
            .withGoodsOutId(goodsOutId)
            .withRemark(findViewById<EditText>(R.id.etRemark).text.trim().toString())
            .build()
        itemOutManager.passGoodsOut(addItemOutBody)
            .subscribe(object :BaseObserver<Boolean>(){
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    CustomToast.makeToast(mContext,R.string.item_out_register_success)
                    // Returns the original intent with RESULT_OK, so the caller can tell that
                    // something changed.
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            })
    }

    fun detail() {
        itemOutManager.itemDetail(goodsOutId)
            .subscribe(object :BaseObserver<ItemOutDetail>(){
                override fun onNext(item: ItemOutDetail) {
                    super.onNext(item)
                    findViewById<TextView>(R.id.tvRoom).text = getString(R.string.formart_string, item.roomAddress)
                    findViewById<TextView>(R.id.tvName).text = getString(R.string.formart_string, item.ownerName)
                    findViewById<SpannableTextView>(R.id.tvItemName).text = getString(R.string.formart_string,item.goods)
                    // A blank passTime is replaced with a placeholder, so the line is never empty.
                    val registerTime =
                        if (Strings.isBlank(item.passTime)) "暂无" else item.passTime
                    findViewById<TextView>(R.id.tvRegisterTime).text = getString(R.string.formart_string, registerTime)
                    // out_of_time is filled with two arguments, the planned date and the planned
                    // time.
                    findViewById<TextView>(R.id.tvOutOfTime).text = getString(R.string.out_of_time, item.planOutDate, item.planOutTime)
                    findViewById<TextView>(R.id.tvRemark).text = getString(R.string.formart_string, item.remark)
                    bottomButtonVisibility(item.checkStatus)
                    // The name slice has a trailing space, dark text and 16sp size. The status tag
                    // below is added after it, so it appears to its right.
                    findViewById<SpannableTextView>(R.id.tvItemName)
                        .addSlice(
                            Slice.Builder(item.goods + " ").textColor(Color.parseColor("#1B1C33"))
                                .textSize(Dimension.sp2px(16f).toInt())
                                .style(Typeface.NORMAL).build()
                        )
                    // The tag appears only when outStatus is 1. Its text, background and text
                    // colour all come from checkStatus through ItemsOutHelper.
                    if (item.outStatus == 1){
                        findViewById<SpannableTextView>(R.id.tvItemName)
                            .addSlice(
                                Slice.Builder(" " + ItemsOutHelper.getText(item.checkStatus) + " ")
                                    .backgroundColor(
                                        ItemsOutHelper.backgroundColor(
                                            mContext,
                                            item.checkStatus
                                        )
                                    )
                                    .textColor(
                                        ItemsOutHelper.textColor(
                                            mContext,
                                            item.checkStatus
                                        )
                                    )
                                    .setCornerRadius(Dimension.dp2px(2f).toInt())
                                    .textSize(Dimension.sp2px(15f).toInt()).build()
                            )
                    }
                    findViewById<SpannableTextView>(R.id.tvItemName).display()
                    // This runs after bottomButtonVisibility, so outStatus 2 hides the bottom bar
                    // even when checkStatus 0 or 1 had made buttons visible.
                    if (item.outStatus == 2){
                        findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                    }
                    itemOutImageAdapter.setData(ItemsOutHelper.getPhotos(item.getImageUrls()))
                    // setData alone does not redraw the grid here. The full refresh shows the new
                    // photo list.
                    itemOutImageAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * status is 1 for allow or 2 for prohibit. On failure, onError shows a network-error toast
     * that uses the exception message, with a fixed failure string as fallback.
     */
    private fun checkGoodsOut(status: Int) {
        val checkGoodsOutBody = CheckGoodsOutBody.CheckGoodsOutBodyBuilder.aCheckGoodsOutBody()
            .withId(goodsOutId)
            .withCheckStatus(status)
            .withRemark(findViewById<EditText>(R.id.etRemark).text.trim().toString())
            .build()
        itemOutManager.checkGoodsOut(checkGoodsOutBody).subscribe(object : BaseObserver<Boolean>(){

            override fun onNext(t: Boolean) {
                super.onNext(t)
                CustomToast.makeToast(mContext, R.string.item_out_register_success)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                CustomToast.makeNetErrorToast(mContext, e.message, getString(R.string.item_out_register_failed))
            }
        })
    }
    /**
     * 0 shows allow and prohibit. 1 shows only confirm release and swaps the remark input for the
     * read-only remark. 2 hides the whole bottom bar and the input. Any other value changes
     * nothing and leaves the layout defaults.
     */
    fun bottomButtonVisibility(checkStatus: Int) {
        when (checkStatus) {
            0 -> {
                findViewById<TextView>(R.id.tvAllow).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvProhibit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvConfirmRelease).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.tvConfirmRelease).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAllow).visibility = View.GONE
                findViewById<TextView>(R.id.tvProhibit).visibility = View.GONE
                findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llRemark).visibility = View.GONE
            }
            2 -> {
                findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llRemark).visibility = View.GONE
                findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
            }
        }
    }
    private fun initItemOutImageAdapter() {
        itemOutImageAdapter = ImageListAdapter(mContext, 4)
        // Delete icons are hidden and adding is disabled, so the grid only displays the record's
        // photos.
        itemOutImageAdapter.delVisibility = View.GONE
        itemOutImageAdapter.addVisibility = false
        itemOutImageAdapter.setRecyclerView(findViewById<RecyclerView>(R.id.rvImageItemOut))
        // Adds 16dp spacing between cells in both directions.
        findViewById<RecyclerView>(R.id.rvImageItemOut).addItemDecoration(
            GridDividerItemDecoration(
                mContext, Dimension.dp2px(16f).toInt(), Dimension.dp2px(16f).toInt(), true)
        )
        // The grid has 4 columns.
        findViewById<RecyclerView>(R.id.rvImageItemOut).layoutManager = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.rvImageItemOut).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvImageItemOut).adapter = itemOutImageAdapter
        // Only positions inside the data open the viewer. Every photo path is passed with the
        // tapped index. For example, tapping the third of five photos opens the viewer at index 2
        // of a five-path list.
        itemOutImageAdapter.setOnItemClickListener { view, position ->
            if (position < itemOutImageAdapter.data.size) {
                val list = ArrayList<String>()
                for (photo in itemOutImageAdapter.data) {
                    list.add(photo.path)
                }
                DisplayActivity.start(mContext, position, list)
            }
        }
    }

    /**
     * Supplies the layout that BaseActivity inflates. Every findViewById above looks up views in
     * this layout.
     */
    override fun getContentViewLayoutID(): Int = R.layout.activity_item_out_detail
}
