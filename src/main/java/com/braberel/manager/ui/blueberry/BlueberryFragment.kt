/*
 * Shows a paged, pull-to-refresh list of RuleBean items fetched from LifeService for the type and
 * codewordId in the fragment's arguments, and opens an SSWebView detail page when a row is tapped.
 * setContent creates the service and adapter, connects pull-to-refresh and load-more to onRefresh
 * and getData, and then starts the first load. onRefresh resets the adapter's page before calling
 * getData, while load-more calls getData directly with the adapter's current page. getData's
 * callbacks stop the refresh indicator and either pass the results to the adapter or show its
 * error view. Create instances through newInstance, because setContent reads both arguments with
 * requireArguments.
 */
package com.braberel.manager.ui.blueberry

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.blueberry.service.LifeService
import com.braberel.manager.ui.blueberry.service.RuleBean
import com.braberel.manager.ui.notification.bean.SkipDataBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.ListUtils
import com.braberel.manager.uitls.UIHelper
import retrofit2.Call
import yutiantian.normal.swipeRefresh.view.BaseSwipeRefreshLayout

class BlueberryFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    private var lifeService: LifeService? = null
    private lateinit var mAdapter: ConsultAdapter
    internal var type: String? = null
    private var codewordId: String? = null
    /**
     * Holds the items from every successful page, appended in the order the responses arrive.
     */
    internal lateinit var ruleBeans: MutableList<RuleBean>

    override fun getLayoutResId(): Int {
        return R.layout.consult_list_fragment
    }

    override fun setContent() {
        lifeService = RetrofitManager.createService(LifeService::class.java)
        ruleBeans = ArrayList()
        val uiv_blueberry_list: BaseSwipeRefreshLayout = requireView().findViewById(R.id.uiv_blueberry_list)
        uiv_blueberry_list.setOnRefreshListener(this)
        // requireArguments throws if no Bundle was set; newInstance stores both keys read here.
        codewordId = requireArguments().getString("codewordId")
        type = requireArguments().getString("type")
        val rcv_blueberry: RecyclerView = requireView().findViewById(R.id.rcv_blueberry)
        rcv_blueberry.layoutManager = LinearLayoutManager(context)
        mAdapter = ConsultAdapter(requireContext(), requireView().findViewById(R.id.rcv_blueberry), R.layout.fragment_discover_knowledge_item)
        mAdapter.openLoadMore(mAdapter.pageSize)
        requireView().findViewById<RecyclerView>(R.id.rcv_blueberry).adapter = mAdapter
        val rcv: RecyclerView = requireView().findViewById(R.id.rcv_blueberry)
        rcv.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun SimpleOnItemClick(baseQuickAdapter: BaseQuickAdapter<*>, view: View, i: Int) {
                // A skipData that does not parse, or parses to null, passes no pageType; the page
                // still opens.
                try {
                    val intent = Intent(mContext, SSWebView::class.java)
                    intent.putExtra("title", mAdapter.getItem(i).title)
                    intent.putExtra("picUrl", mAdapter.getItem(i).picUrl)
                    intent.putExtra("keywords", mAdapter.getItem(i).keywords)
                    intent.putExtra("h5Url", mAdapter.getItem(i).h5Url)
                    intent.putExtra("pageTitle", "资讯详情")
                    val gson = Gson()
                    intent.putExtra("pageType", runCatching { gson.fromJson(mAdapter.getItem(i).skipData, SkipDataBean::class.java).pageType }.getOrNull())
                    UIHelper.jump(mContext, intent)
                } catch (e: ArrayIndexOutOfBoundsException) {
                }

            }
        })
        //上拉加载
        mAdapter.setOnLoadMoreListener {
            getData()
        }
        //加载失败重新加载
        mAdapter.setReloadListener {
            refresh()
        }
        // Shows the indicator by hand, because the first load is started by calling onRefresh
        // directly rather than by a pull gesture.
        uiv_blueberry_list.setRefreshing(true)
        onRefresh()
    }

    override fun onRefresh() {
        // Resets the page first so that getData, which reads mAdapter.curPage, asks for the list
        // from the start again.
        mAdapter.resetPage()
        getData()
    }

    //获取列表数据
    private fun getData() {
        // Always asks for 20 items of the adapter's current page. The same call serves both
        // refresh and load-more, so which rows come back depends only on curPage.
        AdvancedRetrofitHelper.enqueue(this, lifeService!!.getBlueberryList(type, codewordId, mAdapter.curPage, 20), object : SimpleRetrofitCallback<SimplePagedListResp<RuleBean>>() {
                    override fun onSuccess(call: Call<SimplePagedListResp<RuleBean>>, resp: SimplePagedListResp<RuleBean>?) {
                        super.onSuccess(call, resp)
                        try {
                            // Stops the indicator before checking the body, so it also stops when
                            // the response carries no list.
                            requireView().findViewById<BaseSwipeRefreshLayout>(R.id.uiv_blueberry_list).refreshComplete()
                            // A null response, null data or null resultList leaves the adapter
                            // untouched, so neither the empty view nor the error view is shown.
                            if (resp != null && resp.data != null && resp.data.resultList != null) {
                                ruleBeans.addAll(resp.data.resultList)
                                val page = resp.data.pageResult
                                //填充数据
                                mAdapter.setData(resp.data.resultList, page)
                                // Checked after setData against everything the adapter now holds,
                                // so the empty view appears only when no rows are loaded at all,
                                // for example when the first page comes back empty.
                                if (ListUtils.isListEmpty(mAdapter.data)) {
                                    mAdapter.setEmptyLoadView("暂无相关数据")
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while applying the results turns the list into the
                            // adapter's error view.
                            mAdapter.setErrorLoadView()
                            requireView().findViewById<BaseSwipeRefreshLayout>(R.id.uiv_blueberry_list).refreshComplete()
                            e.printStackTrace()
                        }

                    }

                    // Network or server failure: shows the message as a toast, switches to the
                    // error view and ends the refresh.
                    override fun onError(call: Call<SimplePagedListResp<RuleBean>>, errorCode: String?, msg: String?) {
                        super.onError(call, errorCode, msg)
                        CustomToast.makeNetErrorToast(mContext, msg)
                        mAdapter.setErrorLoadView()
                        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.uiv_blueberry_list).refreshComplete()
                    }
                })
    }

    companion object {
        /**
         * Stores type and codewordId under the keys that setContent reads back.
         */
        fun newInstance(type: String, codewordId: String): BlueberryFragment {
            val discoverFragment = BlueberryFragment()
            val args = Bundle()
            args.putString("type", type)
            args.putString("codewordId", codewordId)
            discoverFragment.arguments = args
            return discoverFragment
        }
    }
}
