/*
 * Lets the user pick a repair category through three nested levels, or reuse a recent pick, and
 * returns it both as an activity result and as a posted OrderEvent. Each level comes from a
 * network request that has a three-second timeout message on the handler. When that timeout fires,
 * the level is rebuilt from a locally cached copy of the whole category tree, and the TIMEOUT flag
 * keeps every later level on the cache. The tree cache is refreshed on each online start. A final
 * pick is also written into per-community history rows, which initHistoryList shows as a shortcut
 * list.
 */
package com.braberel.manager.ui.home.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.ClassHistoryAdapter;
import com.braberel.manager.ui.home.main.adapter.QuickTypeAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.CommonWords;
import com.braberel.manager.ui.home.main.bean.QueryRepairClassBean;
import com.braberel.manager.ui.home.main.bean.RepairClassHistoryBean;
import com.braberel.manager.ui.home.main.bean.RepairClassHistoryBean.RepairClassBean;
import com.braberel.manager.ui.home.main.bean.RepairClassHistoryBean.RepairClassDetailBean;
import com.braberel.manager.ui.home.main.bean.TreeListBean;
import com.braberel.manager.ui.home.main.event.OrderEvent;
import com.braberel.manager.ui.home.main.utils.ClassHistoryDaoUtils;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.WordsDaoUtils;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.ListUtils;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.Toolbar;
import com.wi.share.model.base.event.ModelEventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Level state lives in typeClass, the picks class1 to class3 and one list per level. A click at
 * position p reads the list of the current level, so each list must hold exactly what the adapter
 * shows.
 */
public class OrderTypeActivity extends BaseActivity {
    /**
     * Intent extra. When it is non-null the history list is hidden, and the first network request
     * sends it as the isRepair argument.
     */
    private String id1;
    /**
     * Intent extra used as a request parameter and as the key of history rows. initHistoryList
     * calls equals on it, so it must be non-null whenever any history row exists.
     */
    private String communityId;
    /**
     * Intent extra sent with each category request; the cached path only tests it against each
     * node's source_type.
     */
    private String source_type;

    /**
     * Rows of levels 1, 2 and 3 in display order. They are filled by loadFromNet or loadNoNetData,
     * only ever appended to and never cleared here.
     */
    private List<QueryRepairClassBean> listdata = new ArrayList<>();
    private List<QueryRepairClassBean> listdata2 = new ArrayList<>();
    private List<QueryRepairClassBean> listdata3 = new ArrayList<>();
    /**
     * Picks made at each level, used for the path label, the result extras, the OrderEvent and the
     * history entry.
     */
    private QueryRepairClassBean class1;
    private QueryRepairClassBean class2;
    private QueryRepairClassBean class3;
    private QuickTypeAdapter adapter;
    /**
     * Current level, from 1 to 3. A click at level 1 or 2 raises it before loading the next level,
     * and the timeout handler reloads whatever level it holds.
     */
    private int typeClass = 1;
    private Dialog dialog;

    /**
     * Level-2 nodes of the chosen level 1 from the cached tree. loadNoNetData saves them at level
     * 2 for level 3; they stay null when level 2 came from the network.
     */
    private List<TreeListBean.ChildrenBeanX> children;
    private RecyclerView recyclerHistoryView;
    private LinearLayout historyLayout;
    /**
     * Flattened history entries for this community; a click on the history list uses its position
     * as an index into this list.
     */
    private List<RepairClassHistoryBean.RepairClassDetailBean> repairClass;

    /**
     * Set when a timeout fires and never cleared, so all later levels load from the cache and late
     * network responses are ignored.
     */
    private boolean TIMEOUT;
    /**
     * Stays true unless setData finds a history row for this communityId. If it is still true
     * after a level-3 pick, a new row holding just that pick is inserted.
     */
    private boolean needHistorySave = true;


    /**
     * Handles only what 0, the timeout that loadFromNet posts with the requested pid as obj.
     * onSuccess removes it when the answer arrives in time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // request timed out: fall back to the cached categories
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // msg.obj is the pid of the timed-out request, so the cache rebuilds that same
                    // level. At level 1 the id is not used.
                    loadNoNetData(typeClass, (String) msg.obj);
                    TIMEOUT = true;
                    // Keeps the history hidden when id1 was given, as setContent does.
                    if (id1!=null){
                        historyLayout.setVisibility(View.GONE);
                    }

                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_type);
        // Runs after setContentView because initView looks up views from that layout.
        setContent();
    }

    private RecyclerView listRV;
    private TextView typeClassText;

    /**
     * Fetches the full category tree. On success it clears the WordsDB cache and stores the tree
     * as one JSON string in a CommonWords row, and loadNoNetData parses the first row of that
     * cache. Deletion happens only on success, so a failed request leaves the old cache in place.
     */
    private void SaveRepairClass(){
        MainService mainService = RetrofitManager.createService(MainService.class);
        advanceEnqueue(mainService.getOrderType(), new SimpleRetrofitCallback<SimpleListResp<TreeListBean>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<TreeListBean>> call, SimpleListResp<TreeListBean> response) {
                WordsDaoUtils.getInstance(mContext,"WordsDB").deleteUsers();
                Gson gson = new Gson();
                String repairClass = gson.toJson(response.getData());
                WordsDaoUtils.getInstance(mContext,"WordsDB").InsetrtUser(new CommonWords(repairClass));
            }
        });
    }



    /**
     * Builds the views and adapter and fills the history list, then loads level 1. When online it
     * loads from the network with pid "0" and also refreshes the tree cache; offline it loads from
     * the cache. The click listener then walks the levels.
     */
    private void setContent() {
        initView();
        adapter = new QuickTypeAdapter(this, listRV, R.layout.layout_repair_list);
        listRV.setAdapter(adapter);
        initHistoryList();

        if (NetUtils.hasNetwork(mContext)) {
            if (id1 != null) {
                historyLayout.setVisibility(View.GONE);
                // id1 goes in as the isRepair argument of the level-1 request only; later levels
                // pass null.
                loadFromNet(this.typeClass, "0", id1);
            } else {
                loadFromNet(this.typeClass, "0", null);
            }
            SaveRepairClass();

        } else {
            loadNoNetData(typeClass,id1);
            if (id1!=null){
                historyLayout.setVisibility(View.GONE);
            }
        }


        listRV.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                String pid;
                if (typeClass == 1) {
                    typeClassText.setVisibility(View.VISIBLE);
                    class1 = listdata.get(position);
                    pid = listdata.get(position).getId();
                    typeClassText.setText(class1.getName());
                    typeClass = typeClass + 1;
                    if (TIMEOUT || !NetUtils.hasNetwork(mContext)) {
                        loadNoNetData(typeClass,pid);
                    } else {
                        loadFromNet(typeClass, pid,null);
                    }
                } else if (typeClass == 2) {
                    class2 = listdata2.get(position);
                    typeClassText.setText(class1.getName() + ">" + class2.getName());
                    typeClass = typeClass + 1;
                    pid = listdata2.get(position).getId();
                    if (TIMEOUT || !NetUtils.hasNetwork(mContext)) {
                        loadNoNetData(typeClass,pid);
                    } else {
                        loadFromNet(typeClass, pid,null);
                    }

                } else if (typeClass == 3) {
                    // At level 3 the pick is final: the path is returned to the caller, posted as
                    // an OrderEvent and recorded in history, then the activity finishes.
                    class3 = listdata3.get(position);
                    typeClassText.setText(class1.getName() + ">" + class2.getName() + ">" + class3.getName());
                    Intent intent = new Intent();
                    intent.putExtra("classid", class3.getId());
                    intent.putExtra("class1", class1.getName());
                    intent.putExtra("class2", class2.getName());
                    intent.putExtra("class3", class3.getName());
                    setResult(Activity.RESULT_OK, intent);
                    ModelEventBus.post(new OrderEvent(class1.getName(), class2.getName(), class3.getName(), class3.getId(),class3.getStandard_duration(),class3.getStandard_price(),class3.getOrderType()));
                    // All history rows are read, then every row is deleted. setData writes each
                    // back, the row for this communityId with the new pick.
                    List<RepairClassHistoryBean> repairClassHistoryBeans = ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").queryuserList();
                    ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").deleteUser();
                    if (repairClassHistoryBeans.size() > 0) {
                        setData(repairClassHistoryBeans);
                    }
                    //没有数据先存储
                    if (needHistorySave) {
                        List<RepairClassBean> bean = new ArrayList<>();
                        ArrayList<RepairClassDetailBean> repairClass = extracted();
                        bean.add(new RepairClassBean(repairClass));
                        ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").InsetrtUser(new RepairClassHistoryBean(communityId, new Gson().toJson(bean)));
                    }
                    finish();
                }

            }
        });

    }

    /**
     * Re-inserts one row for each row the caller read and deleted. Rows of other communities go
     * back unchanged, and the row for this community gains class3. Example: entries [A, B, C] with
     * the new pick D become [B, C, D]; [A] with D becomes [A, D]; a pick whose id is already
     * present leaves the row as it was.
     */
    void setData(List<RepairClassHistoryBean> repairClassHistoryBeans) {
        rows:
        for (RepairClassHistoryBean bean : repairClassHistoryBeans) {
            if (bean.getCommunityId().equals(communityId)) {
                // Records that this community already has a row, so the caller does not insert a
                // second one.
                needHistorySave = false;
                List<RepairClassBean> bean1 = new ArrayList<>();
                //没有数据先存储
                if (TextUtils.isEmpty(bean.getDetail())) {
                    ArrayList<RepairClassDetailBean> repairClass = extracted();
                    bean1.add(new RepairClassBean(repairClass));
                    ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").InsetrtUser(new RepairClassHistoryBean(communityId, new Gson().toJson(bean1)));
                    // Moves on to the next row. The empty row was deleted by the caller and is
                    // replaced here by one holding just this pick.
                    continue;
                }
                //有数据
                List<RepairClassBean> repairClassBeans = JsonUtils.jsonToArrayList(bean.getDetail(), RepairClassBean.class);
                for (RepairClassBean bean2 : repairClassBeans) {
                    List<RepairClassDetailBean> repairClass = bean2.getRepairClass();
                    for (RepairClassDetailBean detailBean : repairClass) {
                        // The pick is already in the history: the row is written back as it was.
                        if (detailBean.getId().equals(class3.getId())) {
                            ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").InsetrtUser(new RepairClassHistoryBean(communityId, bean.getDetail()));
                            continue rows;
                        }
                    }
                }

                // Drops only the first, oldest entry when there are exactly three, so the newest
                // pick always ends up last.
                if (repairClassBeans.size() == 3) {
                    repairClassBeans.remove(0);
                    ArrayList<RepairClassDetailBean> repairClass = extracted();
                    repairClassBeans.add(new RepairClassBean(repairClass));
                } else {
                    ArrayList<RepairClassDetailBean> repairClass = extracted();
                    repairClassBeans.add(new RepairClassBean(repairClass));
                }
                ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").InsetrtUser(new RepairClassHistoryBean(communityId, new Gson().toJson(repairClassBeans)));
            } else {
                ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").InsetrtUser(new RepairClassHistoryBean(bean.getCommunityId(), bean.getDetail()));
            }
        }
    }

    /**
     * Finds the views, sets up the toolbar and reads the three intent extras. The toolbar's back
     * button finishes without calling setResult. This must run before anything that uses id1,
     * communityId or source_type.
     */
    private void initView() {

        historyLayout = findViewById(R.id.history_layout);
        recyclerHistoryView = findViewById(R.id.recycler_history_view);
        listRV = (RecyclerView) findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
        listRV.setLayoutManager(new LinearLayoutManager(this));
        typeClassText = findViewById(R.id.typeClass);

        Toolbar toolbar = Toolbar.create(this);
        toolbar.setTitle("选择报修分类");
        toolbar.tool_return_btn.setOnClickListener((view) -> {
            finish();
        });

        Intent intent = getIntent();
        id1 = intent.getStringExtra("id1");
        communityId = intent.getStringExtra("communityId");
        source_type = intent.getStringExtra("source_type");


    }

    /**
     * Wraps the current three-level pick in a one-element list, the shape each RepairClassBean in
     * history holds. class1 to class3 must all be set.
     */
    private ArrayList<RepairClassDetailBean> extracted() {
        ArrayList<RepairClassDetailBean> repairClass = new ArrayList<>();
        repairClass.add(new RepairClassDetailBean(class1.getName(), class2.getName(), class3.getName(), class3.getId(),class3.getStandard_duration(),class3.getStandard_price(),class3.getOrderType()));
        return repairClass;
    }

    /**
     * Rebuilds one level of the list from the cached tree. Level 2 needs the chosen level-1 id,
     * and it saves the matching children for level 3. Level 3 searches those saved children, or
     * the chosen level 1's when level 2 came from the network.
     */
    private void loadNoNetData(int typeClass, String id) {
        // Reads the cached tree; with no cached row the list shows the empty view instead.
        List<CommonWords> commonWords = WordsDaoUtils.getInstance(mContext, "WordsDB").queryuserList();
        if (commonWords.size() > 0) {
            List<TreeListBean> treeListBean = JsonUtils.jsonToArrayList(commonWords.get(0).getRepairClass().trim(), TreeListBean.class);
            if (treeListBean.size() > 0){
                switch (typeClass) {
                    case 1: {
                        for (TreeListBean bean : treeListBean) {
                            if (source_type != null && bean.getSource_type().contains(source_type)) {
                                listdata.add(new QueryRepairClassBean(bean.getClass_level(), bean.getName(), bean.getPid(), bean.getId(),bean.getStandard_duration(),bean.getStandard_price(),bean.getOrderType()));
                            } else {
                                listdata.add(new QueryRepairClassBean(bean.getClass_level(), bean.getName(), bean.getPid(), bean.getId(),bean.getStandard_duration(),bean.getStandard_price(),bean.getOrderType()));
                            }
                        }
                        adapter.setNewData(listdata);
                    }
                    break;
                    case 2: {
                        for (int i = 0; i < treeListBean.size(); i++) {
                            // id is the picked level-1 id, so it must be non-null here. The
                            // matching node's children are kept in children for level 3.
                            if (id.equals(treeListBean.get(i).getId())) {
                                children = treeListBean.get(i).getChildren();
                                for (TreeListBean.ChildrenBeanX bean : children) {
                                    if (source_type != null && bean.getSource_type() != null && bean.getSource_type().contains(source_type)) {
                                        listdata2.add(new QueryRepairClassBean(bean.getClass_level(), bean.getName(), bean.getPid(), bean.getId(),bean.getStandard_duration(),bean.getStandard_price(),bean.getOrderType()));
                                    } else {
                                        listdata2.add(new QueryRepairClassBean(bean.getClass_level(), bean.getName(), bean.getPid(), bean.getId(),bean.getStandard_duration(),bean.getStandard_price(),bean.getOrderType()));
                                    }
                                }
                            }
                        }
                        adapter.setNewData(listdata2);
                    }
                    break;
                    case 3: {
                        // level 2 came from the network: its children are the chosen level 1's
                        if (children == null) {
                            for (TreeListBean bean : treeListBean) {
                                if (bean.getId().equals(class1.getId())) children = bean.getChildren();
                            }
                        }
                        // Rows under the level-2 node with the given id become level 3. If no node
                        // matches, the list shows whatever listdata3 already holds.
                        for (int i = 0; i < children.size(); i++) {
                            if (children.get(i).getId().equals(id)) {
                                List<TreeListBean.ChildrenBeanX.ChildrenBean> children1 = children.get(i).getChildren();
                                for (TreeListBean.ChildrenBeanX.ChildrenBean bean1 : children1) {
                                    if (source_type != null && bean1.getSource_type() != null && bean1.getSource_type().contains(source_type)) {
                                        listdata3.add(new QueryRepairClassBean(bean1.getClass_level(), bean1.getName(), bean1.getPid(), bean1.getId(),bean1.getStandard_duration(),bean1.getStandard_price(),bean1.getOrderType()));
                                    } else {
                                        listdata3.add(new QueryRepairClassBean(bean1.getClass_level(), bean1.getName(), bean1.getPid(), bean1.getId(),bean1.getStandard_duration(),bean1.getStandard_price(),bean1.getOrderType()));
                                    }
                                }
                            }
                        }

                        adapter.setNewData(listdata3);
                    }
                    break;
                }
            }
        }else {
            adapter.setEmptyLoadView("暂无相关数据");
        }

    }

    /**
     * Shows the stored history picks for this community. The layout becomes visible whenever any
     * row exists, even if none belongs to this community; setContent hides it again when id1 is
     * set.
     */
    private void initHistoryList() {
        List<RepairClassHistoryBean> repairClassHistoryBeans = ClassHistoryDaoUtils.getInstance(mContext, "ClassDB").queryuserList();
        if (repairClassHistoryBeans.size() == 0) {
            return;
        }
        if (repairClassHistoryBeans==null){
            return;
        }

        historyLayout.setVisibility(View.VISIBLE);
        repairClass = new ArrayList<>();
        for (RepairClassHistoryBean bean : repairClassHistoryBeans) {
            // Each row's detail is a JSON list of RepairClassBean, each holding a list of picks.
            // All of them are flattened in stored order, oldest first.
            if (communityId.equals(bean.getCommunityId())) {
                List<RepairClassBean> repairClassBeans = JsonUtils.jsonToArrayList(bean.getDetail(), RepairClassBean.class);
                if (repairClassBeans != null && repairClassBeans.size() > 0) {
                    for (RepairClassBean bean1 : repairClassBeans) {
                        List<RepairClassDetailBean> repairClass1 = bean1.getRepairClass();
                        for (RepairClassDetailBean detailBean : repairClass1) {
                            repairClass.add(detailBean);
                        }
                    }
                }
            }
        }
        recyclerHistoryView.setLayoutManager(new LinearLayoutManager(this));
        ClassHistoryAdapter adapter = new ClassHistoryAdapter(mContext, recyclerHistoryView, R.layout.layout_class_history_view);
        adapter.setNewData(repairClass);
        recyclerHistoryView.setAdapter(adapter);
        recyclerHistoryView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("classid", repairClass.get(position).getId());
                setResult(Activity.RESULT_OK, intent);
                ModelEventBus.post(new OrderEvent(repairClass.get(position).getName1(), repairClass.get(position).getName2(), repairClass.get(position).getName3(), repairClass.get(position).getId(),repairClass.get(position).getStandard_duration(),repairClass.get(position).getStandard_price(),repairClass.get(position).getOrderType()));
                finish();
            }
        });

    }

    /**
     * Loads one level from the network under a progress dialog, with a timeout message posted 3000
     * ms ahead; pid "0" asks for level 1. On success the rows replace the shown list and are
     * appended to the current level's list, so click positions line up.
     */
    private void loadFromNet(int typeClass, String pid, String isRepair) {
        dialog = DialogManager.showProgressDialog(mContext, null);
        // The message carries pid so the timeout fallback can rebuild this level from the cache.
        handler.sendMessageDelayed(handler.obtainMessage(0, pid), 3000);
        MainService mainService = RetrofitManager.createService(MainService.class);
        advanceEnqueue(mainService.getRepairClass(communityId, typeClass, pid, isRepair, source_type), new SimpleRetrofitCallback<SimpleListResp<QueryRepairClassBean>>() {

            @Override
            public void onEnd(Call<SimpleListResp<QueryRepairClassBean>> call) {
                // Dismisses the dialog when the call ends unless the call was canceled; the
                // timeout handler dismisses it as well.
                if (!call.isCanceled()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Call<SimpleListResp<QueryRepairClassBean>> call, SimpleListResp<QueryRepairClassBean> response) {
                // Cancels the pending timeout so the cached fallback does not overwrite the fresh
                // list. A response arriving after the timeout has fired is dropped: the list shown
                // then comes from the cache, as every later level does.
                handler.removeMessages(0);
                if (TIMEOUT) return;
                // An empty list shows the placeholder text. A non-null empty list is still set and
                // appended, which adds no rows.
                if (ListUtils.isListEmpty(response.getData())) {
                    adapter.setEmptyLoadView("暂无相关数据");
                }
                if (response.getData() != null) {
                    adapter.setNewData(response.getData());
                    // The field, not the shadowing parameter, decides which level list receives
                    // the rows.
                    switch (OrderTypeActivity.this.typeClass) {
                        case 1: {
                            listdata.addAll(response.getData());
                        }
                        break;
                        case 2: {
                            listdata2.addAll(response.getData());
                        }
                        break;
                        case 3: {
                            listdata3.addAll(response.getData());
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(Call<SimpleListResp<QueryRepairClassBean>> call, String errorCode, String message) {
                // Error codes "-3" and "-2" produce no toast; any other code shows its message.
                if (!errorCode.equals("-3")&&!errorCode.equals("-2")) {
                    CustomToast.makeNetErrorToast(mContext, message);
                }
            }
        });
    }


}
