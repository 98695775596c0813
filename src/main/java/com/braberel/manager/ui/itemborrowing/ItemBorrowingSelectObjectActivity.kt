/*
 * Shows borrowable goods grouped by category in two linked lists, a category tab column and a
 * goods list, and returns the goods picked with a nonzero count to the caller. Calling refresh
 * creates the view model; its loaded categories pass through handleAllObjects, which restores
 * counts from the selection given to startForResult and then fills both adapters. Scrolling the
 * goods list moves the tab selection, while tapping a tab scrolls the goods list, and a flag stops
 * that scroll from re-selecting tabs until it goes idle. Every selection change rebuilds the tab
 * counts and the summary line.
 */
package com.braberel.manager.ui.itemborrowing

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.itemborrowing.adapter.ItemBorrowingSelectObjectsAdapter
import com.braberel.manager.ui.itemborrowing.adapter.ItemBorrowingSelectObjectsCategoryAdapter
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingCategoryTabBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectCategoryBean
import com.braberel.manager.ui.itemborrowing.viewmodels.ItemBorrowingSelectObjectsViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadView

//选择借用物品页
class ItemBorrowingSelectObjectActivity : BaseTitleLoadViewActivity() {
    /**
     * Observers are registered only when this lazy value is first read, which happens in refresh;
     * a loading value of false or null both end the loading view.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ItemBorrowingSelectObjectsViewModel::class.java).apply {
            observe(allObjects, ::handleAllObjects)
            observe(errorMessage) { CustomToast.makeNetErrorToast(mContext, it) }
            observe(loading) {
                if (it == true) {
                    loadView.onLoad()
                } else {
                    loadView.onloadFinish()
                }
            }
            observe(loadingError) { loadView.onError() }
        }
    }

    //分类栏适配器
    private val categoryAdapter by lazy {
        ItemBorrowingSelectObjectsCategoryAdapter().apply {
            setOnTabSelectedListener {
                // Cleared so the scroll this tap starts does not feed back into the tab selection
                // through onScrolled; it is set again when the goods list goes idle.
                tabSelectionCanBeAffectedByObjectScrolling = false
                (findViewById<RecyclerView>(R.id.objectsView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    it,
                    0
                )
            }
        }
    }

    //物品列表适配器
    private val objectsAdapter by lazy { ItemBorrowingSelectObjectsAdapter() }

    override fun getLayoutResId() = R.layout.item_borrowing_activity_object_list
    override fun getTitleString() = getString(R.string.item_borrowing_select_objects_title)

    override fun setContent() {
        val context: Context = this
        //分类导航栏
        findViewById<RecyclerView>(R.id.categoryTabView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.categoryTabView).adapter = categoryAdapter
        //物品栏
        val objectsLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.objectsView).layoutManager = objectsLayoutManager
        //滚动时，分类栏同步滚动。但如果是由点击分类栏引起的滚动，则不应该导致分类栏的改变
        findViewById<RecyclerView>(R.id.objectsView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (tabSelectionCanBeAffectedByObjectScrolling) {
                        // The goods list position is used directly as the tab index, so the first
                        // visible item at position 3 selects tab 3 and scrolls the tab column to
                        // it.
                        val firstVisibleItemPosition = objectsLayoutManager.findFirstVisibleItemPosition()
                        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                            categoryAdapter.select(firstVisibleItemPosition)
                            findViewById<RecyclerView>(R.id.categoryTabView).smoothScrollToPosition(firstVisibleItemPosition)
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Re-enables scroll-driven tab syncing once any scroll, user or programmatic,
                    // has settled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        tabSelectionCanBeAffectedByObjectScrolling = true
                    }
                }
            }
        )
        //物品选取
        objectsAdapter.setOnSelectionChangedListener(::onSelectionChanged)
        findViewById<RecyclerView>(R.id.objectsView).adapter = objectsAdapter
        //提交选取的物品
        findViewById<TextView>(R.id.saveButton).setOnClickListener {
            // Flattens the goods of every category and keeps those with a count above zero, so
            // counts 0, 2 and 1 return two goods.
            val selectedObjects = objectsAdapter.data
                .flatMap { it.goodsList ?: emptyList() }
                .filter { it.selectedNum > 0 }
            if (selectedObjects.isEmpty()) {
                CustomToast.makeToast(this, R.string.item_borrowing_select_lend_objects_hint)
            } else {
                // The list is copied into an ArrayList so it can go into the Intent as a
                // serializable extra, under the same key used for the input selection.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(EXTRA_SELECTED_OBJECTS, ArrayList(selectedObjects))
                )
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_SELECTED_OBJECTS = "selectedObjects"
        /**
         * A null selectedObjects means no goods start out selected.
         */
        fun startForResult(context: Context, selectedObjects: ArrayList<ItemBorrowingObjectBean>? = null, requestCode: Int) {
            UIHelper.jumpForResult(context, Intent(context, ItemBorrowingSelectObjectActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_OBJECTS, selectedObjects)
            }, requestCode)
        }
    }

    private fun handleAllObjects(objects: List<ItemBorrowingObjectCategoryBean>?) {
        // The prior selection is read from the launch intent each time data arrives, so a reload
        // resets counts to the input selection rather than keeping changes made on this screen.
        val selectedObjects = (intent.getSerializableExtra(EXTRA_SELECTED_OBJECTS) as ArrayList<ItemBorrowingObjectBean>?)
            ?: emptyList()
        val categories = (objects ?: emptyList())
            .map { category ->
                category.apply {
                    // Counts are matched by goodsId and written into the loaded beans in place;
                    // the first match wins and unmatched goods get 0.
                    goodsList?.forEach { goods ->
                        goods.selectedNum = selectedObjects.firstOrNull { selectedObject ->
                            selectedObject.goodsId == goods.goodsId
                        }?.selectedNum ?: 0
                    }
                }
            }
        objectsAdapter.setNewData(categories)
        // Called directly so the tabs and summary show the restored counts before any user change.
        onSelectionChanged(categories)
    }

    private fun onSelectionChanged(data: List<ItemBorrowingObjectCategoryBean>) {
        categoryAdapter.setNewData(
            data.map {
                // Each tab shows the sum of its goods' counts, so counts 2 and 1 give 3; a null
                // category name becomes an empty label.
                ItemBorrowingCategoryTabBean(
                    it.categoryName ?: "",
                    (it.goodsList ?: emptyList()).sumBy { it.selectedNum }
                )
            }
        )
        // Builds entries such as Penx2；Tapex1, joined with a full-width semicolon; with nothing
        // selected the string is empty and the summary view is hidden.
        val selectInfo = data
            .flatMap {
                it.goodsList ?: emptyList()
            }
            .filter {
                it.selectedNum > 0
            }
            .joinToString(separator = "；") {
                "${it.goodsName}x${it.selectedNum}"
            }
        if (selectInfo.isEmpty()) {
            findViewById<TextView>(R.id.briefInfoView).gone()
        } else {
            findViewById<TextView>(R.id.briefInfoView).visible()
            findViewById<TextView>(R.id.briefInfoView).text = selectInfo
        }
    }

    private val loadView by lazy {
        LoadView.create(this).apply {
            // Retrying after a load error repeats the same request as refresh.
            setReloadListener {
                refresh()
            }
        }
    }

    /**
     * True means scrolling the goods list may change the selected tab.
     */
    private var tabSelectionCanBeAffectedByObjectScrolling = true

    override fun refresh() {
        viewModel.getAllSelectableObjects()
    }
}
