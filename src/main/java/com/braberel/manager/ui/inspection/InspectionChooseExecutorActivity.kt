/*
 * Loads the list of possible executors from the inspection service, lets the user narrow it by
 * name, and returns the chosen executor to the caller as a serializable intent extra. refresh()
 * fills the shared data list and shows it. Each edit of the search box goes through searchRelay,
 * is debounced and deduplicated, and is turned by filter() into a sublist of data for the adapter.
 * Callers open the screen with startForResult and read the reply with getExecutor, and both use
 * the RESULT_EXTRA_EXECUTOR key.
 */
package com.braberel.manager.ui.inspection

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.ui.inspection.adapter.InspectionChooseExecutorAdapter
import com.braberel.manager.ui.inspection.api.InspectionService
import com.braberel.manager.ui.inspection.bean.InspectionPatrolExecutorBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.device_patrol_activity_choose_executor.*
import java.util.concurrent.TimeUnit

/**
 * 选择巡检人员
 */
class InspectionChooseExecutorActivity : BaseTitleLoadViewActivity() {

    companion object {
        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, InspectionChooseExecutorActivity::class.java), requestCode)
        }

        @JvmStatic
        fun getExecutor(data: Intent?): InspectionPatrolExecutorBean ? {
            return data?.getSerializableExtra(RESULT_EXTRA_EXECUTOR) as InspectionPatrolExecutorBean?
        }

        private const val RESULT_EXTRA_EXECUTOR = "executor"
    }

    private val loadView by lazy {
        LoadView.create(this).apply {
            // The retry action of the error state reloads the whole list through refresh().
            setReloadListener {
                refresh()
            }
        }
    }
    private val adapter by lazy {
        // The callback given to the adapter is the only place in this class that enables the
        // confirm button.
        InspectionChooseExecutorAdapter {
            confirmButton.isEnabled = true
        }.apply { setEmptyView(EmptyViewHelper.createDefaultEmptyView(mContext, recyclerView)) }
    }
    /**
     * Carries the trimmed search text from the TextWatcher to the debounced pipeline in
     * setContent().
     */
    private val searchRelay by lazy<Relay<String>> { PublishRelay.create() }
    /**
     * Holds the full, unfiltered result of the last load. refresh() replaces its contents in
     * place, and filter() always reads from it.
     */
    private val data = mutableListOf<InspectionPatrolExecutorBean>()

    override fun getTitleString(): String = getString(R.string.device_patrol_choose_executor)

    override fun getLayoutResId(): Int = R.layout.device_patrol_activity_choose_executor

    override fun setContent() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider)
                .drawable(R.drawable.device_patrol_choose_executor_divider)
                .build())
        recyclerView.adapter = adapter
        // Fast typing such as "Li" emits once, 300 ms after the last keystroke.
        // distinctUntilChanged drops a new value equal to the last one, such as "Li " after
        // trimming. Switching to the main thread before map keeps filter() and setNewData on the
        // UI thread. The subscription is held in compositeDisposable.
        compositeDisposable.add(searchRelay
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(mainThread)
                .map { filter(it) }
                .subscribe { adapter.setNewData(it) })
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming turns whitespace-only input into an empty keyword, which filter()
                // treats as "show everything".
                searchRelay.accept(searchEditText?.text?.trim().toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        confirmButton.throttleFirstClick {
            val data = Intent()
            data.putExtra(RESULT_EXTRA_EXECUTOR, this@InspectionChooseExecutorActivity.adapter.selectedExecutor)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun refresh() {
        loadView.onLoad()
        RetrofitManager.createService(InspectionService::class.java)
                .executorList
                .listTrans()
                .subscribe({ list ->
                    loadView.onloadFinish()
                    // The list is cleared and refilled rather than replaced, so filter() keeps
                    // seeing the same object. After a reload the full list is shown, even if the
                    // search box still holds a keyword.
                    data.clear()
                    data.addAll(list)
                    adapter.setNewData(data)
                }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        loadView.onError()
                        CustomToast.makeNetErrorToast(mContext, resp?.msg)
                    }
                })
    }

    private fun filter(keyword: String): List<InspectionPatrolExecutorBean> {
        return when {
            // An empty keyword returns data itself. The match is case-sensitive, so "an" matches
            // "Ryan" but not "Anna". Entries with a null userName never match.
            keyword.isEmpty() -> data
            else -> data.filter { it.userName?.contains(keyword) ?: false }
        }
    }
}
