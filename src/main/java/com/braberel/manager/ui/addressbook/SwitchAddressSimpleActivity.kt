/*
 * Shows a list of companies or projects for the user to pick one, and hands the choice back to the
 * caller. setContent builds the adapter, preselecting the "addressId" extra. It attaches divider
 * and sticky-header decorations, then loads the list from AddressBookService, choosing the
 * endpoint by the "getListType" extra. The user can finish the screen in two ways: tapping a row,
 * or choosing an entry in SearchAddressActivity, which the title bar's right button opens. Either
 * way the screen closes with RESULT_OK carrying "addressId" and "addressName". The loaded list is
 * kept in datas so the search screen can reuse it without another request.
 */
package com.braberel.manager.ui.addressbook

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.addressbook.service.AddressBookService
import com.braberel.manager.ui.switchaddress.adapter.SwitchAddressAdapter
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_add_external_switch_address.*

import java.io.Serializable

class SwitchAddressSimpleActivity : BaseTitleLoadViewActivity() {
    private val apiService: AddressBookService by lazy {
        createApiService<AddressBookService>()!!
    }

    /**
     * Created in setContent; the divider lambda, the click callback and the load callback all use
     * !!, so none of them may run before setContent.
     */
    private var adapter: SwitchAddressAdapter? = null
    /**
     * Request code for the search screen; onActivityResult relays the result by resultCode alone
     * and does not compare this value.
     */
    private var REQUESTCODE = 3

    /**
     * Last list received from the server, empty until a load succeeds; barRightOnclick does
     * nothing while it is empty.
     */
    private var datas: List<SwitchAddressItem> = ArrayList()


    override fun getTitleString(): String? {
        // The same extra picks both the title and the endpoint in getAddressList: one fixed title
        // for the company type, another for every other value, including a missing extra.
        val getListType = intent.getStringExtra("getListType")
        return if (getListType == AddressParameter.GetListOfType.COMPANY) {
            "选择公司"
        } else {
            "选择项目"
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_external_switch_address
    }

    override fun setContent() {
        recycler_view.layoutManager = LinearLayoutManager(mContext)

        // A non-empty id lets the adapter mark the current entry, which getAddressList later
        // scrolls to.
        val addressId = intent.getStringExtra("addressId")
        if (!TextUtils.isEmpty(addressId)) {
            adapter = SwitchAddressAdapter(addressId)
        } else {
            adapter = SwitchAddressAdapter()
        }
        // the last item of each group gets an empty divider
        val divider = HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.divider)
                .drawableProvider { position, parent ->
                    if (adapter!!.isLastInGroup(position)) {
                        // A ColorDrawable with no color set draws nothing, so the row still keeps
                        // the divider's height but shows no line.
                        ColorDrawable()
                    } else {
                        ContextCompat.getDrawable(mContext,
                                R.drawable.switch_address_recycler_item_divider)
                    }
                }.build()

        recycler_view.addItemDecoration(divider)
        // The cast requires SwitchAddressAdapter to implement StickyRecyclerHeadersAdapter; the
        // `as` would throw otherwise.
        recycler_view.addItemDecoration(StickyRecyclerHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<*>))
        recycler_view.adapter = adapter

        // Returning the tapped item's id and name as RESULT_OK and finishing makes this screen a
        // picker for whoever started it for a result.
        adapter!!.setClickCallback {
            val intent1 = Intent()
            intent1.putExtra("addressId", it.addressId)
            intent1.putExtra("addressName", it.addressName)
            setResult(Activity.RESULT_OK, intent1)
            finish()
        }
        getAddressList()
    }


    override fun barRightOnclick() {
        if (datas.isEmpty())
            return
        val intent = Intent()
        // The whole loaded list is passed so the search screen filters locally; the list object
        // must be Serializable at runtime.
        intent.putExtra("datas", datas as Serializable)
        intent.setClass(mContext, SearchAddressActivity::class.java)
        // parseInt throws NumberFormatException if the stored user type is not a numeric string.
        intent.putExtra("userType", Integer.parseInt(LMManagerSharePref.getUserType()))
        intent.putExtra("projectType", this.intent.getStringExtra("getListType"))
        startActivityForResult(intent, REQUESTCODE)
    }

    override fun getBarRightResId(): Int {
        return R.mipmap.icon_search_new
    }

    /**
     * For the company type the call takes no argument; for any other type the type string itself
     * is the request parameter, and the !! throws if the extra is missing.
     */
    private fun getAddressList() {
        val extraPageApi: Observable<SimpleListResp<SwitchAddressItem>>
        val getListType = intent.getStringExtra("getListType")
        if (getListType == AddressParameter.GetListOfType.COMPANY) {
            extraPageApi = apiService.getCompanyOrgs()
        } else {
            extraPageApi = apiService.getOrgs(getListType!!)
        }
        // The subscription is tracked in the inherited compositeDisposable; the transformer
        // receives this activity.
        compositeDisposable.add(extraPageApi
                .compose(AdvancedRetrofitHelper.rxObservableTransformer<SimpleListResp<SwitchAddressItem>>(this))
                .subscribe({ baseResp ->
                    if (baseResp.data != null) {
                        // The adapter and datas get the same list, so a search opened afterwards
                        // sees exactly what is shown.
                        adapter!!.setData(baseResp.data)
                        datas = baseResp.data

                        // -1 means no loaded item matched the preselected addressId, so the list
                        // stays at the top.
                        val currentSelectedPosition = adapter!!.currentSelectedPosition()
                        if (currentSelectedPosition != -1) {
                            recycler_view.smoothScrollToPosition(currentSelectedPosition)
                        }
                    }
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp) {

                    }
                }))
    }


    /**
     * Any child result with RESULT_OK and data is forwarded unchanged as this screen's result, so
     * the search screen's pick reaches the original caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val intent = Intent()
            intent.putExtra("addressId", data.getStringExtra("addressId"))
            intent.putExtra("addressName", data.getStringExtra("addressName"))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
