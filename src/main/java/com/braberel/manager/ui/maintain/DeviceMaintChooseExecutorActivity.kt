/*
 * Lets the user pick a maintenance executor from a list and returns the choice to the caller.
 * startForResult launches the screen from a fragment, and refresh loads
 * DeviceMaintApi.executorList into the shared `data` list and the adapter. Text typed in the
 * search box goes through searchRelay, is debounced and matched locally against `data` by
 * userName, and the result replaces the adapter's items. The adapter's callback enables the
 * confirm button; confirm stores adapter.selectedExecutor under the "executor" extra with
 * RESULT_OK, and getExecutor reads it back from the returned Intent.
 */
package com.braberel.manager.ui.maintain

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.jakewharton.rxrelay2.PublishRelay
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.ui.maintain.adapter.DeviceMaintChooseExecutorAdapter
import com.braberel.manager.ui.maintain.api.DeviceMaintApi
import com.braberel.manager.ui.maintain.bean.DeviceMaintExecutorBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.device_patrol_activity_choose_executor.*

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

class DeviceMaintChooseExecutorActivity : BaseTitleLoadViewActivity() {

    companion object {

        /**
         * Key shared by the confirm handler and getExecutor, so writer and reader always use the
         * same extra name.
         */
        private const val RESULT_EXTRA_EXECUTOR = "executor"

        @JvmStatic
        fun getExecutor(data: Intent?): DeviceMaintExecutorBean? {
            // Yields null when the Intent is null or has no such extra; an extra of another type
            // would make the cast throw ClassCastException.
            return data?.getSerializableExtra(RESULT_EXTRA_EXECUTOR) as DeviceMaintExecutorBean?
        }

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int) {
            // The caller later matches this request code in its result handling and passes the
            // returned Intent to getExecutor.
            val intent = Intent(fragment.context, DeviceMaintChooseExecutorActivity::class.java)
            UIHelper.jumpForResult(fragment, intent, requestCode)
        }
    }

    /**
     * Built on first use; its reload listener calls refresh, so a failed load can be retried from
     * the error state.
     */
    private val loadView by lazy {
        LoadView.create(this).apply {
            setReloadListener {
                refresh()
            }
        }
    }

    private val adapter by lazy {
        // The callback the adapter invokes only enables confirmButton, which is the control that
        // sends back selectedExecutor.
        adapter@ DeviceMaintChooseExecutorAdapter {
            confirmButton.isEnabled = true
        }.apply {
            emptyView = EmptyViewHelper.createDefaultEmptyView(mContext, recyclerView)
        }
    }

    /**
     * Serialized so accept calls are delivered one at a time; it carries trimmed search text from
     * the TextWatcher into the debounced filter chain.
     */
    private val searchRelay by lazy { PublishRelay.create<String>().toSerialized() }

    override fun getTitleString() = getString(R.string.device_patrol_choose_executor)

    override fun getLayoutResId() = R.layout.device_patrol_activity_choose_executor

    override fun setContent() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
            .sizeResId(R.dimen.divider)
            .drawable(R.drawable.device_patrol_choose_executor_divider)
            .build())
        recyclerView.adapter = adapter
        // Filter the executor list locally as the search text settles
        compositeDisposable.add(searchRelay.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(mainThread)
            .map { filter(it) }
            .subscribe {
                // Example: typing "Li" quickly emits once, 300 ms after the last keystroke;
                // re-emitting the same trimmed text is dropped by distinctUntilChanged, and an
                // empty string restores the full list.
                adapter.setNewData(it)
            })
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads and trims the field's text rather than using s, so " Li " and "Li" produce
                // the same search and count as one distinct value.
                searchRelay.accept(searchEditText?.text?.trim().toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        confirmButton.throttleFirstClick {
            val intent = Intent()
            intent.putExtra(RESULT_EXTRA_EXECUTOR, adapter.selectedExecutor)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    /**
     * Full unfiltered list from the last successful load; filter reads it and refresh replaces its
     * contents in place.
     */
    private val data = mutableListOf<DeviceMaintExecutorBean>()

    override fun refresh() {
        loadView.onLoad()
        compositeDisposable.add(DeviceMaintApi.executorList
            .listTrans()
            .subscribe({
                loadView.onloadFinish()
                // Refilled in place because `data` is a val, and both the adapter and the
                // empty-keyword branch of filter use this same list instance.
                data.clear()
                data += it
                adapter.setNewData(data)
            }, object : ErrorConsumer() {
                override fun onError(resp: BaseResp?) {
                    // Switches the LoadView to its error state, from which the reload listener
                    // calls refresh again.
                    loadView.onError()
                    CustomToast.makeNetErrorToast(mContext, resp?.msg)
                }
            }))
    }

    /**
     * Matching is a case-sensitive substring test on userName, so keyword "an" matches "Zhang" but
     * not "An", and entries whose userName is null never match. A null or empty keyword returns
     * `data` itself, not a copy.
     */
    private fun filter(keyword: String?): List<DeviceMaintExecutorBean> {
        if (keyword.isNullOrEmpty()) {
            return data
        } else {
            return data.filter {
                it.userName?.contains(keyword) == true
            }
        }
    }
}
