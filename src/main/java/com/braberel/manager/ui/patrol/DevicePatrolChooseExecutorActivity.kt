/*
 * Lets the user pick one patrol executor from a list fetched from the server, narrow that list by
 * name, and hand the choice back to a calling fragment. refresh() loads the list into the data
 * field and shows it in the adapter. Text typed in the search box goes into a relay that is
 * debounced and deduplicated, then mapped through filter() before it replaces the adapter's
 * contents. The confirm button, enabled through the adapter's callback, returns the adapter's
 * selectedExecutor in the result intent, which callers read back with getExecutor.
 */
package com.braberel.manager.ui.patrol

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.ui.patrol.adapter.DevicePatrolChooseExecutorAdapter
import com.braberel.manager.ui.patrol.api.DevicePatrolApi
import com.braberel.manager.ui.patrol.bean.DevicePatrolExecutorBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.concurrent.TimeUnit

class DevicePatrolChooseExecutorActivity : BaseTitleLoadViewActivity() {
    /**
     * The reload listener calls refresh(), so retrying from the error state fetches the whole list
     * again.
     */
    private val loadView by lazy { LoadView.create(this).also { it.setReloadListener { refresh() } } }
    private val adapter: DevicePatrolChooseExecutorAdapter by lazy {
        // The button is enabled only when the adapter invokes this lambda.
        DevicePatrolChooseExecutorAdapter({
            findViewById<TextView>(R.id.confirmButton).isEnabled = true
        }).also {
            it.emptyView = EmptyViewHelper.createDefaultEmptyView(mContext, findViewById<RecyclerView>(R.id.recyclerView))
        }
    }

    private val searchRelay: Relay<String> by lazy { PublishRelay.create<String>() }

    /**
     * Holds the full unfiltered list from the last successful fetch; filter() always searches this
     * list rather than the adapter's current contents.
     */
    private val data = mutableListOf<DevicePatrolExecutorBean>()


    override fun getLayoutResId() = R.layout.device_patrol_activity_choose_executor

    override fun getTitleString() = getString(R.string.device_patrol_choose_executor)

    override fun setContent() {
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@DevicePatrolChooseExecutorActivity)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(this@DevicePatrolChooseExecutorActivity)
                    .sizeResId(R.dimen.divider)
                    .drawable(R.drawable.device_patrol_choose_executor_divider)
                    .build())
            adapter = this@DevicePatrolChooseExecutorActivity.adapter
        }

        // Only text that stays unchanged for 300 ms reaches filter(), and a keyword equal to the
        // previous one is dropped, so typing "ab", deleting "b" and retyping it within the window
        // triggers no new filtering; the subscription is added to compositeDisposable.
        compositeDisposable.add(
                searchRelay
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .observeOn(mainThread)
                        .map { keyword ->
                            filter(keyword)
                        }
                        .subscribe {
                            adapter.setNewData(it)
                        }
        )

        findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming means " Li " filters exactly like "Li".
                searchRelay.accept(findViewById<EditText>(R.id.searchEditText)?.text?.trim().toString())
            }
        })
        findViewById<TextView>(R.id.confirmButton).apply {
            throttleFirstClick {
                val intent = Intent()
                // Stored under the private key that getExecutor reads, so both must keep using
                // RESULT_EXTRA_EXECUTOR.
                intent.putExtra(RESULT_EXTRA_EXECUTOR, adapter.selectedExecutor)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun refresh() {
        loadView.onLoad()

        DevicePatrolApi.getExecutorList().listTrans()
                .subscribe({
                    loadView.onloadFinish()
                    // Refills the same list instance instead of reassigning it, so filter() sees
                    // the new items.
                    data.clear()
                    data.addAll(it)
                    this.adapter.setNewData(data)
                }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        // Switches the load view to its error state, whose reload listener calls
                        // refresh(), and shows the server message in a toast.
                        loadView.onError()
                        CustomToast.makeNetErrorToast(mContext, resp?.msg)
                    }
                })
    }

    private fun filter(keyword: String?): List<DevicePatrolExecutorBean> {
        // A null or empty keyword returns the data list itself, not a copy.
        if (keyword.isNullOrEmpty()) {
            return this.data
        }
        val items = mutableListOf<DevicePatrolExecutorBean>()
        data.forEach {
            // Executors with a null userName never match; contains is a case-sensitive substring
            // test, so "an" matches "Jordan" but not "Andy".
            it.userName?.let { device ->
                if (device.contains(keyword)) {
                    items.add(it)
                }
            }
        }
        return items
    }

    companion object {

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, DevicePatrolChooseExecutorActivity::class.java), requestCode)
        }

        private const val RESULT_EXTRA_EXECUTOR = "executor"

        @JvmStatic
        fun getExecutor(data: Intent?) = data?.getSerializableExtra(RESULT_EXTRA_EXECUTOR) as DevicePatrolExecutorBean?
    }
}
