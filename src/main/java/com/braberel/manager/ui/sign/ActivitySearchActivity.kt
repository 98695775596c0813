/*
 * Searches sign-in records by participant name as the user types. Each edit that leaves non-empty
 * text requests page 1 with 20 rows and replaces the shown results, while empty text hides the
 * result area without a request. Tapping a result opens its check-in detail and closes this
 * screen. Touching the surrounding area also closes it.
 */
package com.braberel.manager.ui.sign

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PagedBean
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.ui.eventcheckin.EventCheckInDetailActivity
import com.braberel.manager.ui.sign.adapter.ActivityListAdapter
import com.braberel.manager.ui.sign.api.ActivitySignService
import com.braberel.manager.ui.sign.bean.ActivityBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.Utils

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_activity_search.*

class ActivitySearchActivity : BaseActivity(), TextWatcher {
    private lateinit var activitySignService : ActivitySignService
    // Latest search text, sent as joinUserName by buildParams.
    private var joinUserName = ""
    private val adapter : ActivityListAdapter by lazy { ActivityListAdapter() }
    private val resultList = mutableListOf<ActivityBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initContent, which uses the synthetic view references.
        setContentView(R.layout.activity_activity_search)
        initContent()
    }

    private fun initContent(){
        activitySignService = RetrofitManager.createService(ActivitySignService::class.java)
        search_input.hint = "请输入参与人姓名"
        Utils.editAction(search_input, clear_search_input)
        search_input.addTextChangedListener(this)
        setAdapter()
        onViewTouch()
    }

    // Touching the area around the search closes the screen
    private fun onViewTouch(){
        // Returns false so the touch is not consumed; any ACTION_DOWN on the parent closes the
        // screen.
        search_parent.setOnTouchListener { _, motionEvent ->
            when(motionEvent.action){
                MotionEvent.ACTION_DOWN -> finish()
            }
            false
        }
    }

    // The visibility decides whether to search. Example: typing "ab" issues two requests, one for
    // "a" and one for "ab"; clearing the text only hides the results.
    override fun afterTextChanged(s: Editable) {
        joinUserName = s.toString()
        search_list_layout.visibility = if(joinUserName.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(search_list_layout.visibility==View.VISIBLE){
            getSignList()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    private fun getSignList(){
        activitySignService.signList(buildParams())
                .pagedListTrans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe(Consumer {t : PagedBean<ActivityBean> ->
                    dealResult(t)
                }, object : ErrorConsumer(){
                    // Errors are ignored, so the previously shown results stay on screen.
                    override fun onError(resp: BaseResp?) {
                    }
                })
    }

    private fun setAdapter(){
        search_list.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(resultList)
        search_list.adapter = adapter
        adapter.notifyDataSetChanged()
        setOnItemClick()
    }

    private fun buildParams() : MutableMap<String, Any>{
        val params = LinkedHashMap<String, Any>()
        params.put("joinUserName", joinUserName)
        // Always the first page of 20; this screen has no load-more.
        params.put("curPage", 1)
        params.put("pageSize", 20)
        return params
    }

    private fun setOnItemClick(){
        search_list.addOnItemTouchListener(object : OnItemClickListener(){
            override fun SimpleOnItemClick(baseAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                if(position>=0 && position < resultList.size){
                    if(resultList.size>0){
                        val bean = resultList[position]
                        EventCheckInDetailActivity.start(mContext, bean.qrCode)
                        // Finishing here means Back from the detail screen skips the search.
                        finish()
                    }
                }
            }
        })
    }

    private fun dealResult(bean: PagedBean<ActivityBean>){
        // The rows are replaced, not appended, because each request is a fresh search.
        resultList.clear()
        resultList.addAll(bean.resultList)
        adapter.setNewData(resultList)
        adapter.notifyDataSetChanged()
        // An empty result hides the list and shows a "no data" toast instead of an empty view.
        if(resultList.size==0){
            search_list.visibility = View.GONE
            CustomToast.makeToast(mContext, "暂无相关数据")
        }else{
            search_list.visibility = View.VISIBLE
        }
    }
}
