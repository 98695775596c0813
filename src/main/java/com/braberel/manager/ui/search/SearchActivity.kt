/*
 * Runs a keyword search screen: a grid of search kinds, filtered by permission, lets the user pick
 * a category, and picking one swaps a fresh result fragment for that kind into the container with
 * this activity set as its callback view. Each fragment then calls the matching search method
 * here, which builds keyword and paging parameters, runs the request and passes results, errors
 * and end-of-load signals back to that fragment. Item clicks from the fragments open detail
 * screens, several of them for a result, and onActivityResult sends successful results back to the
 * right fragment by request code. The keyWord field and the fragment fields are shared state, so
 * toSearch must have run for a kind before that kind's callbacks or results touch its fragment.
 */
package com.braberel.manager.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.model.bean.OwnerSearchBean
import com.braberel.manager.model.bean.UserExpressBean
import com.braberel.manager.ui.businessorder.BusinessOrderDetailActivity
import com.braberel.manager.ui.businessorder.api.BusinessOrderService
import com.braberel.manager.ui.businessorder.bean.BusinessOrderListItemBean
import com.braberel.manager.ui.express.ExpressDetailsActivity
import com.braberel.manager.ui.express.api.ExpService
import com.braberel.manager.ui.order.OrderDetailActivity
import com.braberel.manager.ui.order.api.OrderService
import com.braberel.manager.ui.order.bean.ServiceOrderBean
import com.braberel.manager.ui.query.QueryInfoActivity
import com.braberel.manager.ui.query.api.IllegalParkingService
import com.braberel.manager.ui.query.bean.OffenceBean
import com.braberel.manager.ui.save.SaveDetailActivity
import com.braberel.manager.ui.save.api.DepositService
import com.braberel.manager.ui.save.bean.DepositBean
import com.braberel.manager.ui.search.adapter.SearchKindAdapter
import com.braberel.manager.ui.search.bean.SearchCarBean
import com.braberel.manager.ui.search.bean.SearchKindBean
import com.braberel.manager.ui.search.bean.SearchType
import com.braberel.manager.ui.search.fragments.SearchCarFragment
import com.braberel.manager.ui.search.fragments.SearchExpressRecordFragment
import com.braberel.manager.ui.search.fragments.SearchOrderFragment
import com.braberel.manager.ui.search.fragments.SearchOwnerFragment
import com.braberel.manager.ui.search.fragments.SearchSaveFragment
import com.braberel.manager.ui.search.fragments.SearchServiceOrderFragment
import com.braberel.manager.ui.search.fragments.SearchVisitorFragment
import com.braberel.manager.ui.search.interfaces.SearchCarView
import com.braberel.manager.ui.search.interfaces.SearchExpView
import com.braberel.manager.ui.search.interfaces.SearchOrderView
import com.braberel.manager.ui.search.interfaces.SearchOwnerView
import com.braberel.manager.ui.search.interfaces.SearchSaveView
import com.braberel.manager.ui.search.interfaces.SearchServiceOrderView
import com.braberel.manager.ui.search.interfaces.SearchVisitorView
import com.braberel.manager.ui.sharedparking.SharedParkingDetailActivity
import com.braberel.manager.ui.sharedparking.api.SharedParkingService
import com.braberel.manager.ui.sharedparking.bean.VisitInfoBean
import com.braberel.manager.ui.user.OwnerInfoActivity
import com.braberel.manager.ui.user.api.OwnerService
import com.braberel.manager.ui.visit.VisitorInquiryDetailActivity
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadView

import io.reactivex.Observable

import retrofit2.Call

import yutiantian.normal.widget.EditTextWithClear

class SearchActivity : BaseActivity(), SearchOwnerView, SearchExpView, SearchVisitorView, SearchServiceOrderView, SearchCarView, SearchSaveView, SearchOrderView {
    /**
     * Request codes for the detail screens opened for a result. onActivityResult compares
     * requestCode against them to pick which fragment to notify, so each value must stay distinct.
     */
    private val EXP_RESULT_CODE = 31
    private val VISITOR_RESULT_CODE = 32
    private val SERVICE_ORDER_RESULT_CODE = 33
    private val SAVE_RESULT_CODE = 34
    private val ORDER_RESULT_CODE = 35
    private val OWNER_RESULT_CODE = 36

    /**
     * Search kinds the user may use, rebuilt by loadKindData in display order; it is the data
     * behind searchAdapter.
     */
    private lateinit var mlist: ArrayList<SearchKindBean>
    lateinit var searchAdapter: SearchKindAdapter
    /**
     * Last submitted keyword. toSearch, searchOwner, searchExp, searchVisitor and searchCar
     * refresh it from the edit text. searchServiceOrder, searchSave and getRequestObservable only
     * read it, so they search with whatever text was stored at the last refresh.
     */
    private var keyWord = ""
    /**
     * Holds the fragment shown by the most recent toSearch. It stays null until a kind has been
     * chosen.
     */
    private var fargment: BaseFragment? = null

    /**
     * Each fragment field is assigned only in toSearch, when its kind is chosen. The search
     * callbacks and onActivityResult read these fields, so they rely on that kind having been
     * chosen first.
     */
    private lateinit var searchOwnerFragment: SearchOwnerFragment
    private lateinit var searchExpressRecordFragment: SearchExpressRecordFragment
    private lateinit var searchVisitorFragment: SearchVisitorFragment
    /**
     * Internal rather than private, so other code in the same module can reach this fragment.
     */
    internal lateinit var searchServiceOrderFragment: SearchServiceOrderFragment
    private lateinit var searchCarFragment: SearchCarFragment
    private lateinit var searchSaveFragment: SearchSaveFragment
    private lateinit var searchOrderFragment: SearchOrderFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_search_main)
        // Lays the search kinds out in three columns.
        findViewById<RecyclerView>(R.id.search_kind_rc).layoutManager = GridLayoutManager(mContext, 3)
        // Creates and fills searchAdapter. The click listener below reads that adapter on each
        // tap.
        loadKindData()
        // Turns a tapped grid position into its SearchKindBean and passes the kind id and its
        // display name to toSearch.
        findViewById<RecyclerView>(R.id.search_kind_rc).addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun SimpleOnItemChildClick(baseQuickAdapter: BaseQuickAdapter<*>, view: View, i: Int) {
                val item: SearchKindBean = searchAdapter.getItem(i)
                toSearch(item.id, item.searchNameStr)
            }

        })
        // The kind grid is visible only while the search field has focus. Tapping into the field
        // brings up the choices, and losing focus hides them.
        findViewById<EditTextWithClear>(R.id.et_search_comm).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<LinearLayout>(R.id.search_kind_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.search_kind_layout).visibility = View.GONE
            }
        }
        // On each press the field is given focus and made focusable again, undoing the isFocusable
        // = false set by toSearch and by the kind-layout touch. Returning false lets the edit text
        // still handle the touch itself.
        findViewById<EditTextWithClear>(R.id.et_search_comm).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    findViewById<EditTextWithClear>(R.id.et_search_comm).requestFocus()
                    findViewById<EditTextWithClear>(R.id.et_search_comm).isFocusableInTouchMode = true
                    findViewById<EditTextWithClear>(R.id.et_search_comm).isFocusable = true
                }
                return false
            }

        })
        // A press on the kind layout takes focus from the field and closes the keyboard. Losing
        // focus also hides the layout through the focus listener above. Returning false leaves the
        // event to the layout.
        findViewById<LinearLayout>(R.id.search_kind_layout).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    findViewById<EditTextWithClear>(R.id.et_search_comm).clearFocus()
                    findViewById<EditTextWithClear>(R.id.et_search_comm).isFocusable = false
                    closeKeyboard()
                }
                return false
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v -> finish() }
    }

    /**
     * Builds one bean per id in the array's order and keeps a bean only when isHasPermission
     * accepts its id. The loop bound 0..6 covers exactly the seven ids. For example, if only ids 0
     * and 3 pass, the grid shows two cells in that order. If none pass, the grid is hidden and the
     * no-permission layout is shown in its place.
     */
    private fun loadKindData() {
        mlist = ArrayList()
        var bean: SearchKindBean
        val id = intArrayOf(5, 6, 0, 3, 2, 1, 4)
        for (i in 0..6) {
            bean = SearchKindBean()
            bean.id = id[i]
            if (bean.isHasPermission(bean.id)) {
                mlist.add(bean)
            }
        }
        searchAdapter = SearchKindAdapter()
        findViewById<RecyclerView>(R.id.search_kind_rc).adapter = searchAdapter
        searchAdapter.setNewData(mlist)
        if (mlist.size == 0) {
            findViewById<LinearLayout>(R.id.nopermission_layout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.search_kind_rc).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.nopermission_layout).visibility = View.GONE
            findViewById<RecyclerView>(R.id.search_kind_rc).visibility = View.VISIBLE
        }
    }

    /**
     * An empty field shows a toast and changes nothing else. Otherwise the method logs the tap,
     * hides the kind grid, stores keyWord and replaces the container with a new fragment of the
     * chosen kind. Each choice creates a fresh instance, so results from an earlier search are
     * dropped. commitAllowingStateLoss lets the replace go ahead even after state has been saved.
     * A kind that matches no branch leaves the container as it was, but the keyboard is still
     * closed.
     */
    fun toSearch(kind: Int, searchTypeName: String) {
        // TextUtils.isEmpty only tests for zero length, so text made only of spaces passes this
        // check.
        if (TextUtils.isEmpty(findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString())) {
            CustomToast.makeToast(mContext, "搜索内容不能为空")
            return
        }
        // Records an analytics event, with the kind's display name as itemName.
        BuriedPointUtils.onEvent(mContext, "workbench_search_item_click", mapOf("itemName" to searchTypeName))
        findViewById<LinearLayout>(R.id.search_kind_layout).visibility = View.GONE
        // Making the field unfocusable also takes away its focus. It stays that way until the
        // touch listener makes it focusable again.
        findViewById<EditTextWithClear>(R.id.et_search_comm).isFocusable = false
        keyWord = findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
        if (kind == SearchType.SEARCH_OWNER) {
            searchOwnerFragment = SearchOwnerFragment()
            // The fragment is given this activity as its view before it is attached. Its search
            // and click calls therefore land in the overrides below.
            searchOwnerFragment.setSearchOwnerView(this)
            supportFragmentManager.beginTransaction().replace(R.id.search_main_container, searchOwnerFragment).commitAllowingStateLoss()
            fargment = searchOwnerFragment
        } else if (kind == SearchType.SEARCH_EXPRESS_RECORD) {
            searchExpressRecordFragment = SearchExpressRecordFragment()
            searchExpressRecordFragment.setSearchExpView(this)
            supportFragmentManager.beginTransaction().replace(R.id.search_main_container, searchExpressRecordFragment).commitAllowingStateLoss()
            fargment = searchExpressRecordFragment
        } else if (kind == SearchType.SEARCH_VISITOR) {
            searchVisitorFragment = SearchVisitorFragment()
            searchVisitorFragment.setSearchVisitorView(this)
            supportFragmentManager.beginTransaction().replace(R.id.search_main_container, searchVisitorFragment).commitAllowingStateLoss()
            fargment = searchVisitorFragment
        } else if (kind == SearchType.SEARCH_WORK_LIST) {
            searchServiceOrderFragment = SearchServiceOrderFragment()
            searchServiceOrderFragment.setSearchServiceOrderView(this)
            supportFragmentManager.beginTransaction().replace(R.id.search_main_container, searchServiceOrderFragment).commitAllowingStateLoss()
            fargment = searchServiceOrderFragment
        } else if (kind == SearchType.SEARCH_CAR) {
            searchCarFragment = SearchCarFragment()
            searchCarFragment.setSearchCarView(this)
            supportFragmentManager.beginTransaction().replace(R.id.search_main_container, searchCarFragment).commitAllowingStateLoss()
            fargment = searchCarFragment
        } else if (kind == SearchType.SEARCH_GOODS) {
            searchSaveFragment = SearchSaveFragment()
            searchSaveFragment.setSearchSaveView(this)
            supportFragmentManager.beginTransaction().replace(R.id.search_main_container, searchSaveFragment).commitAllowingStateLoss()
            fargment = searchSaveFragment
        } else if (kind == SearchType.SEARCH_ORDER) {
            searchOrderFragment = SearchOrderFragment()
            searchOrderFragment.setSearchOrderView(this)
            supportFragmentManager.beginTransaction().replace(R.id.search_main_container, searchOrderFragment).commitAllowingStateLoss()
            fargment = searchOrderFragment
        }
        closeKeyboard()
    }

    /**
     * Re-reads the keyword and adds the page fields through NetManager.addPageParams. It shows
     * loading before the request, and onEnd hides it. A response with null data leaves the
     * fragment as it is; a failure only shows a network-error toast.
     */
    override fun searchOwner(page: Int) {
        keyWord = findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
        val params: MutableMap<String, Any> = HashMap()
        NetManager.addPageParams(params, page)
        params["keyWord"] = keyWord
        showLoading()
        advanceEnqueue(RetrofitManager.createService(OwnerService::class.java).getOwnerList(params), object : SimpleRetrofitCallback<SimplePagedListResp<OwnerSearchBean>>() {
            override fun onEnd(call: Call<SimplePagedListResp<OwnerSearchBean>>) {
                misLoading()
            }

            override fun onSuccess(call: Call<SimplePagedListResp<OwnerSearchBean>>, resp: SimplePagedListResp<OwnerSearchBean>) {
                if (resp.data == null) {
                    return
                }
                searchOwnerFragment.fillData(resp.data!!)
            }

            override fun onError(call: Call<SimplePagedListResp<OwnerSearchBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }

    /**
     * Checks the network before building the request. With no connection it hides the loading
     * state, shows the net-error toast and returns without a call. Any exception thrown while
     * filling the fragment is caught and reported through erro(), so a malformed page does not
     * escape the callback.
     */
    override fun searchExp(page: Int) {
        keyWord = findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
        showLoading()
        if (!checkNetwork()) {
            misLoading()
            CustomToast.netError(mContext)
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["keyWord"] = keyWord
        NetManager.addPageParams(params, page)
        advanceEnqueue(RetrofitManager.createService(ExpService::class.java).getExpList(params), object : SimpleRetrofitCallback<SimplePagedListResp<UserExpressBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<UserExpressBean>>, resp: SimplePagedListResp<UserExpressBean>) {
                try {
                    if (resp.data == null) {
                        return
                    }
                    searchExpressRecordFragment.fillData(resp.data!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    searchExpressRecordFragment.erro()
                }
            }

            override fun onError(call: Call<SimplePagedListResp<UserExpressBean>>, errorCode: String?, msg: String?) {
                misLoading()
                CustomToast.makeNetErrorToast(mContext, msg)
                searchExpressRecordFragment.erro()
            }

            override fun onEnd(call: Call<SimplePagedListResp<UserExpressBean>>) {
                super.onEnd(call)
                misLoading()
            }
        })
    }

    /**
     * Builds the paging fields by hand: curPage is the page passed in and pageSize is fixed at 20.
     * Non-null data goes to the fragment. misLoading is called from both onError and onEnd.
     */
    override fun searchVisitor(page: Int) {
        keyWord = findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["curPage"] = page.toString()
        params["pageSize"] = "20"
        params["keyWord"] = keyWord
        advanceEnqueue(RetrofitManager.createService(SharedParkingService::class.java).getVisitInfoList(params), object : SimpleRetrofitCallback<SimplePagedListResp<VisitInfoBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<VisitInfoBean>>, resp: SimplePagedListResp<VisitInfoBean>) {
                val data = resp.data
                if (data != null) {
                    searchVisitorFragment.fillData(data)
                }
            }

            override fun onError(call: Call<SimplePagedListResp<VisitInfoBean>>, errorCode: String?, msg: String?) {
                misLoading()
                CustomToast.showError(mContext, msg)
            }

            override fun onEnd(call: Call<SimplePagedListResp<VisitInfoBean>>) {
                misLoading()
                searchVisitorFragment.error()
            }
        })
    }

    /**
     * Shows no loading indicator and sends the keyWord stored at the last refresh. Page 1 replaces
     * the list through fillData, and any other page is appended through fillMoreData; for example,
     * page 2 goes to fillMoreData. The data is passed on even if it is null.
     */
    override fun searchServiceOrder(page: Int) {
        val params: MutableMap<String, String> = HashMap()
        params["keyWord"] = keyWord
        params["curPage"] = page.toString()
        params["pageSize"] = "20"
        // The endpoint path is passed to getOrderList as an argument rather than fixed in the
        // service.
        advanceEnqueue(RetrofitManager.createService(OrderService::class.java).getOrderList("operateOrder/queryCaseList", params), object : SimpleRetrofitCallback<SimplePagedListResp<ServiceOrderBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<ServiceOrderBean>>, resp: SimplePagedListResp<ServiceOrderBean>) {
                val data = resp.data
                if (page == 1) {
                    searchServiceOrderFragment.fillData(data)
                } else {
                    searchServiceOrderFragment.fillMoreData(data)
                }
            }

            // An empty server message falls back to the generic server-error toast; otherwise the
            // server's own message is shown.
            override fun onError(call: Call<SimplePagedListResp<ServiceOrderBean>>, errorCode: String?, msg: String?) {
                if (TextUtils.isEmpty(msg)) {
                    CustomToast.serverError(mContext)
                } else {
                    CustomToast.makeToast(mContext, msg)
                }
                searchServiceOrderFragment.erro()
            }

            override fun onEnd(call: Call<SimplePagedListResp<ServiceOrderBean>>) {
                misLoading()
                searchServiceOrderFragment.end()
            }
        })
    }

    /**
     * Car search is not paged, and the whole list arrives in one response. A dialog replaces the
     * usual loading view and is dismissed in onEnd. The request is tied to this activity through
     * AdvancedRetrofitHelper.enqueue.
     */
    override fun searchCar() {
        keyWord = findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
        val dialog = DialogManager.showDialog(mContext, "搜索中，请稍后")
        AdvancedRetrofitHelper.enqueue(this, RetrofitManager.createService(IllegalParkingService::class.java).SearchCarList(keyWord), object : SimpleRetrofitCallback<SimpleListResp<SearchCarBean>>() {
            override fun onSuccess(call: Call<SimpleListResp<SearchCarBean>>, resp: SimpleListResp<SearchCarBean>) {
                searchCarFragment.fillData(resp.data)
            }

            // The fragment switches to its empty state before the error toast is shown.
            override fun onError(call: Call<SimpleListResp<SearchCarBean>>, errorCode: String?, msg: String?) {
                searchCarFragment.showEmpty()
                if (TextUtils.isEmpty(msg)) {
                    CustomToast.serverError(mContext)
                } else {
                    CustomToast.makeToast(mContext, msg)
                }
            }

            override fun onEnd(call: Call<SimpleListResp<SearchCarBean>>) {
                DialogManager.dismiss(dialog)
            }
        })
    }

    /**
     * curPage is the last page already loaded. A refresh asks for page 1, and loading more asks
     * for curPage + 1; for example, curPage 0 without refresh sends "1", and loadView.onLoad shows
     * the first-load state. On error with curPage 1, loadView shows its error state. With any
     * other curPage, only a load-more calls erro(): curPage 3 loading more calls erro(), while a
     * refresh from curPage 3 shows only the toast.
     */
    override fun searchSave(isRefresh: Boolean, loadView: LoadView, curPage: Int) {
        if (curPage == 0) {
            loadView.onLoad()
        }
        val params: MutableMap<String, String> = HashMap()
        if (isRefresh) {
            params["curPage"] = "1"
        } else {
            params["curPage"] = (curPage + 1).toString()
        }
        params["pageSize"] = "20"
        params["keyWord"] = keyWord
        AdvancedRetrofitHelper.enqueue(this, RetrofitManager.createService(DepositService::class.java).getDepositList(params), object : SimpleRetrofitCallback<SimplePagedListResp<DepositBean>>() {
            override fun onSuccess(call: Call<SimplePagedListResp<DepositBean>>, resp: SimplePagedListResp<DepositBean>) {
                val data = resp.data
                if (data != null) {
                    searchSaveFragment.fillData(data)
                }
            }

            override fun onError(call: Call<SimplePagedListResp<DepositBean>>, errorCode: String?, msg: String?) {
                if (TextUtils.isEmpty(msg)) {
                    CustomToast.serverError(mContext)
                } else {
                    CustomToast.makeToast(mContext, msg)
                }
                if (curPage == 1) {
                    loadView.onError()
                } else {
                    if (!isRefresh) {
                        searchSaveFragment.erro()
                    }
                }
            }

            override fun onEnd(call: Call<SimplePagedListResp<DepositBean>>) {
                searchSaveFragment.onEnd()
            }
        })
    }

    /**
     * Shows loading and requests a page through getRequestObservable. An empty list switches the
     * fragment to its empty state but is still passed on to fillData. After either success or
     * error, the fragment's over() runs and loading is hidden. An error shows the server message
     * and the empty state.
     */
    override fun searchOrder(isRefresh: Boolean, page: Int) {
        showLoading()
        getRequestObservable(isRefresh,page)
                .map {
                    if (it.isEmpty()) {
                        searchOrderFragment.showEmpty()
                    }
                    it
                }
                .doAfterTerminate {
                    searchOrderFragment.over()
                    misLoading()
                }
                .subscribe({
            searchOrderFragment.fillData(it)
        },object :ErrorConsumer(){
            override fun onError(baseResp: BaseResp) {
              CustomToast.makeNetErrorToast(mContext,baseResp.msg)
                searchOrderFragment.showEmpty()
            }

        } )
    }

    /**
     * Always loads the next page: isRefresh is false, so page + 1 is requested, and the results
     * are appended with addData. No loading indicator is shown, and an error calls erro() after
     * the toast.
     */
    override fun searchOrderMore(page: Int) {
        getRequestObservable(false,page)
                .filter { true }
                .subscribe({
                    searchOrderFragment.addData(it)
                },object : ErrorConsumer(){
                    override fun onError(baseResp: BaseResp) {
                        CustomToast.makeNetErrorToast(mContext,baseResp.msg)
                        searchOrderFragment.erro()
                    }
                })
    }


    /**
     * Uses the same page rule as searchSave: refresh sends "1", and otherwise curPage + 1; for
     * example, isRefresh false with curPage 2 sends "3". Responses with null data are filtered
     * out, so no list is emitted for them and only the terminal callbacks run. The transformer is
     * bound to this activity.
     */
    private fun getRequestObservable(isRefresh: Boolean, curPage: Int): Observable<List<BusinessOrderListItemBean>> {
        val params: MutableMap<String, String> = HashMap()
        if (isRefresh) {
            params["curPage"] = "1"
        } else {
            params["curPage"] = (curPage + 1).toString()
        }
        params["pageSize"] = "20"
        params["keyWord"] = keyWord
        return  RetrofitManager.createService(BusinessOrderService::class.java)
                .getOrderList("order/bussiness/list", params)
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(this))
                .filter { resp -> resp.data != null }
                .map { resp ->
                    var data = resp.data
                    // This runs inside map, before the subscriber receives the list. The
                    // fragment's paging info is therefore updated before fillData or addData sees
                    // the page.
                    searchOrderFragment.dealPageInfo(data.pageResult)
                    data.resultList
                }
    }



    /**
     * The back key is handled by exit(), which finishes the activity, and the method returns
     * false. All other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Passes the bean as a Serializable extra under "entity" and opens the owner screen for a
     * result with OWNER_RESULT_CODE. An ArrayIndexOutOfBoundsException raised while doing so is
     * caught and ignored.
     */
    override fun searchOwnerItemClick(bean: OwnerSearchBean) {
        try {
            val ownerDateInt = Intent(mContext, OwnerInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("entity", bean)
            ownerDateInt.putExtras(bundle)
            UIHelper.jumpForResult(mContext, ownerDateInt, OWNER_RESULT_CODE)
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
    }

    /**
     * Copies only the four fields the query screen needs into a new OffenceBean. That screen is
     * opened without expecting a result.
     */
    override fun searchCarItemClick(bean: SearchCarBean) {
        var intent = Intent(mContext, QueryInfoActivity::class.java)
        var bean1 = OffenceBean()
        bean1.offenceId = bean.offenceId
        bean1.ownerType = bean.ownerType
        bean1.plateNumber = bean.plateNumber
        bean1.sourceType = bean.sourceType
        intent.putExtra("entity", bean1)
        UIHelper.jump(mContext, intent)
    }

    /**
     * Accepted items open the detail screen plainly. Items not yet accepted are opened for a
     * result, so an OK result can make the express fragment refresh through EXP_RESULT_CODE.
     */
    override fun searchExpItemClick(bean: UserExpressBean) {
        val intent = Intent()
        intent.setClass(mContext, ExpressDetailsActivity::class.java)
        intent.putExtra("data", bean)
        intent.putExtra("getStyle", "0")
        if (bean.isAccepted) {
            UIHelper.jump(mContext, intent)
        } else {
            UIHelper.jumpForResult(mContext, intent, EXP_RESULT_CODE)
        }
    }

    /**
     * Visitors of type "3" open the shared-parking detail screen with no result. All others open
     * the inquiry detail screen for a result, passing their pass status.
     */
    override fun searchVisitorItemClick(position: Int, item: VisitInfoBean) {
        if ("3" == item.visitorType) {
            val intent = Intent(mContext, SharedParkingDetailActivity::class.java)
            intent.putExtra("visitorId", item.visitorId)
            UIHelper.jump(mContext, intent)
        } else {
            VisitorInquiryDetailActivity.startForResult(mContext, item.visitorId, item.passStatus, VISITOR_RESULT_CODE)
        }
    }

    /**
     * Opens the order detail screen by caseId for a result; an OK result with data goes to the
     * service-order fragment.
     */
    override fun searchServiceOrderItemClick(item: ServiceOrderBean) {
        val intent = Intent(mContext, OrderDetailActivity::class.java)
        intent.putExtra("caseId", item.caseId)
        UIHelper.jumpForResult(mContext, intent, SERVICE_ORDER_RESULT_CODE)
    }

    /**
     * Opens the deposit detail screen by id for a result; an OK result with data goes to the save
     * fragment.
     */
    override fun searchSaveItemClick(bean: DepositBean) {
        SaveDetailActivity.startForResult(mContext, bean.id, SAVE_RESULT_CODE)
    }

    /**
     * Opens the business-order detail screen by caseId for a result, passing false as the extra
     * flag.
     */
    override fun searchOrderItemClick(item: BusinessOrderListItemBean) {
        BusinessOrderDetailActivity.startForResult(mContext, item.caseId, false, ORDER_RESULT_CODE)
    }


    /**
     * Any result other than RESULT_OK is ignored. For an OK result, the request code picks the
     * fragment to notify. The express, visitor and owner fragments are told to refresh with no
     * data. The order, service-order and save fragments get the returned Intent, and are skipped
     * when that Intent is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (requestCode == EXP_RESULT_CODE) {
                searchExpressRecordFragment.onResult()
        } else if (requestCode == ORDER_RESULT_CODE) {
            if (data != null) {
                searchOrderFragment.onResult(data)
            }
        } else if (requestCode == VISITOR_RESULT_CODE) {
                searchVisitorFragment.onResult()
        } else if (requestCode == SERVICE_ORDER_RESULT_CODE) {
            if (data != null) {
                searchServiceOrderFragment.onResult(data)
            }
        } else if (requestCode == SAVE_RESULT_CODE) {
            if (data != null) {
                searchSaveFragment.onResult(data)
            }
        } else if (requestCode == OWNER_RESULT_CODE) {
            searchOwnerFragment.onResult()
        }
    }

    /**
     * Ends the screen. It is called by the back-key handling in onKeyDown.
     */
    fun exit() {
        finish()
    }
}
