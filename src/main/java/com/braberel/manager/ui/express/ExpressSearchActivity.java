/*
 * Searches express parcels by one typed keyword and lists the matches page by page, using the same
 * SearchExpAdapter as the parcel list. Submitting from the condition input resets the adapter's
 * page and searches. Load-more calls search again for the adapter's next page, always with the
 * text that is in the input at that moment. Tapping a parcel opens its details, and a RESULT_OK
 * from a pending parcel resets and repeats the search. The screen hides the standard title bar and
 * closes from its own cancel button.
 */
package com.braberel.manager.ui.express;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseTitleLoadViewActivity;
import com.braberel.manager.model.bean.UserExpressBean;
import com.braberel.manager.ui.express.api.ExpService;
import com.braberel.manager.ui.search.adapter.SearchExpAdapter;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.ListUtils;
import com.braberel.manager.uitls.NetManager;
import com.braberel.manager.uitls.UIHelper;
import com.braberel.manager.view.conditionInputView.ConditionInputView;
import com.braberel.manager.view.conditionInputView.ConditionPopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;

/**
 * 快递搜索：按单号、收件人或手机号搜快递记录，点开看详情
 */
public class ExpressSearchActivity extends BaseTitleLoadViewActivity {

    /**
     * Matched in onActivityResult; used only when opening a pending parcel's details.
     */
    private static final int DETAIL_REQUEST = 1;

    @BindView(R.id.condition_input_view)
    ConditionInputView conditionInputView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SearchExpAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_express_search;
    }

    @Override
    protected boolean isTitleShow() {
        return false;
    }

    @Override
    protected void setContent() {
        // Only one condition is configured: a free-text input whose label and hint come from
        // string resources.
        conditionInputView.setConditionItems(Collections.singletonList(new ConditionPopBean(
                getString(R.string.exp_search_condition), ConditionPopBean.TYPE_INPUT, getString(R.string.exp_search_hint),
                InputType.TYPE_CLASS_TEXT)));
        // Every submit starts again from the first page; without resetPage, a new keyword would be
        // fetched at whatever page the previous keyword had reached.
        conditionInputView.setOnEditorListener(item -> {
            adapter.resetPage();
            search();
            // Returns Unit.INSTANCE because the listener is a Kotlin function type that is called
            // from Java.
            return Unit.INSTANCE;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchExpAdapter(this, recyclerView);
        adapter.openLoadMore(adapter.getPageSize());
        // Load-more reads the input again, so text edited without submitting becomes the keyword
        // for the next page.
        adapter.setOnLoadMoreListener(this::search);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int position) {
                UserExpressBean bean = adapter.getItem(position);
                Intent intent = new Intent(mContext, ExpressDetailsActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("getStyle", "0");
                if (bean.isAccepted()) {
                    UIHelper.jump(mContext, intent);
                } else {
                    UIHelper.jumpForResult(mContext, intent, DETAIL_REQUEST);
                }
            }
        });
    }

    private void search() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyWord", conditionInputView.getSearchInput());
        NetManager.addPageParams(params, adapter.getCurPage());
        advanceEnqueue(RetrofitManager.createService(ExpService.class).getExpList(params),
                new SimpleRetrofitCallback<SimplePagedListResp<UserExpressBean>>() {
                    @Override
                    public void onSuccess(Call<SimplePagedListResp<UserExpressBean>> call, SimplePagedListResp<UserExpressBean> resp) {
                        adapter.setData(resp.getData().getResultList(), resp.getData().getPageResult());
                        // Checks the whole adapter list, so the empty text shows only when nothing
                        // matched on any page.
                        if (ListUtils.isListEmpty(adapter.getData())) {
                            adapter.setEmptyLoadView(getString(R.string.exp_search_empty));
                        }
                    }

                    @Override
                    public void onError(Call<SimplePagedListResp<UserExpressBean>> call, String errorCode, String msg) {
                        CustomToast.makeNetErrorToast(mContext, msg);
                        // An error on any page shows a toast with the message and switches the
                        // adapter to its error view.
                        adapter.setErrorLoadView();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeats the search from the first page with the current input, so the parcel that was
        // dealt with shows its new state.
        if (requestCode == DETAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            adapter.resetPage();
            search();
        }
    }

    @OnClick(R.id.button_cancel)
    void cancel() {
        finish();
    }
}
