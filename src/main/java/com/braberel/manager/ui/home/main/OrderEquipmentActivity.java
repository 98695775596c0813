/*
 * Lets the user choose a device either by drilling down a category tree or by searching devices by
 * name, then posts the choice as a DeviceEvent on ModelEventBus and closes. loadFromNet fetches
 * the tree once for the community passed in the intent, keeps it in data and shows its top level.
 * Each tap in the category list advances typeClass and has loadFromNetDevice copy the tapped
 * node's children from the cached tree into the next level's list, with no further request. A
 * search swaps deviceListAdapter into the same RecyclerView, and a tapped search row is posted as
 * a level-4 item.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.DeviceListAdapter;
import com.braberel.manager.ui.home.main.adapter.EquipmentActivityAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.DeviceMessageBean;
import com.braberel.manager.ui.home.main.bean.QueryDeviceCategoryBean;
import com.braberel.manager.ui.home.main.event.DeviceEvent;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.ListUtils;
import com.wi.share.model.base.event.ModelEventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderEquipmentActivity extends BaseActivity {
    private EditText editText;
    private TextView typeClassText;
    private ImageView back, search;
    private RecyclerView listRV;
    private EquipmentActivityAdapter adapter;
    private DeviceListAdapter deviceListAdapter;
    /**
     * listdata to listdata3 hold the rows shown at levels 1 to 4, each flattened to the leaf bean
     * type so one adapter can show every level; a tap's position indexes the list of the current
     * level.
     */
    private List<QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> listdata = new ArrayList<>();
    private List<QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> listdata1 = new ArrayList<>();
    private List<QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> listdata2 = new ArrayList<>();
    private List<QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> listdata3 = new ArrayList<>();
    private List<DeviceMessageBean> devicelist = new ArrayList<>();
    private QueryDeviceCategoryBean class1;
    private QueryDeviceCategoryBean class2;
    private QueryDeviceCategoryBean class3;
    private QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean queryRepairClassBean;
    private QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean queryRepairClassBean2;
    private QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean queryRepairClassBean3;
    /**
     * Whole tree from the category response; it stays null until that response arrives, and until
     * then loadFromNetDevice does nothing.
     */
    private List<QueryDeviceCategoryBean> data;
    /**
     * children holds the level-2 nodes under the picked top node, and children2 holds the level-3
     * nodes under the picked level-2 node; deeper levels search only within these.
     */
    private List<QueryDeviceCategoryBean.ChildrenBeanXX> children;
    private List<QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX> children2;
    // current category level being picked (1-3); 4 means the leaf level
    private int typeClass = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_equipment);
        editText = findViewById(R.id.edit_text);
        back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());
        search = findViewById(R.id.search);
        listRV = findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
        typeClassText = findViewById(R.id.typeClass);
        loadFromNet(getIntent().getStringExtra("communityId"));
        listRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EquipmentActivityAdapter(this, listRV, R.layout.layout_repair_list);
        deviceListAdapter = new DeviceListAdapter(this, listRV, R.layout.layout_device_list);
        listRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        search.setOnClickListener(view -> {
            loadFromNetByName(editText.getText().toString().trim());
        });

        // Both adapters share this RecyclerView; this listener returns while deviceListAdapter
        // is shown, and the search rows' own click makes the pick.
        listRV.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listRV.getAdapter() != OrderEquipmentActivity.this.adapter) {
                    return;
                }
                // Example: at level 1 a tap on position 2 takes listdata.get(2), shows its name as
                // the breadcrumb, moves typeClass to 2 and fills listdata1 from that node's
                // children.
                if (typeClass == 1) {
                    typeClassText.setVisibility(View.VISIBLE);
                    queryRepairClassBean = listdata.get(position);
                    typeClassText.setText(queryRepairClassBean.getName());
                    typeClass++;
                    loadFromNetDevice(1, queryRepairClassBean.getId());
                } else if (typeClass == 2) {
                    queryRepairClassBean2 = listdata1.get(position);
                    typeClassText.setText(queryRepairClassBean.getName() + ">" + queryRepairClassBean2.getName());
                    typeClass++;
                    loadFromNetDevice(2, queryRepairClassBean2.getId());
                } else if (typeClass == 3) {
                    queryRepairClassBean3 = listdata2.get(position);
                    typeClassText.setText(queryRepairClassBean.getName() + ">" + queryRepairClassBean2.getName() + ">" + queryRepairClassBean3.getName());
                    // The lookup runs before the increment here, unlike levels 1 and 2;
                    // loadFromNetDevice never reads typeClass, so this order has no effect.
                    loadFromNetDevice(3, queryRepairClassBean3.getId());
                    typeClass++;
                } else if (typeClass == 4) {
                    // At level 4 the tapped leaf is posted and the screen closes, so typeClass
                    // never goes past 4.
                    QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean entity = listdata3.get(position);
                    ModelEventBus.post(new DeviceEvent(entity));
                    finish();
                }
            }
        });
        // Search results are accepted at any drilling level.
        deviceListAdapter.setOnItemClick(position -> {
            DeviceMessageBean deviceMessageBean = devicelist.get(position);
            // The search row's id fills both the id and parent-id slots of the leaf bean, and its
            // level is set to 4, the same as a leaf picked by drilling down.
            ModelEventBus.post(new DeviceEvent(new QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean(deviceMessageBean.getId(), deviceMessageBean.getId(), deviceMessageBean.getNAME(), deviceMessageBean.getAddress(), 4)));
            finish();
        });
    }

    /**
     * type is the level just picked and id is the picked node's id. The method scans that level's
     * cached nodes for an equal id, appends copies of the match's children to the next level's
     * list, and shows that list. It reads only the cached tree and makes no request.
     */
    private void loadFromNetDevice(int type, String id) {
        if (data == null) {
            return;
        }
        switch (type) {
            case 1:
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId().equals(id)) {
                        children = data.get(i).getChildren();
                        for (int j = 0; j < children.size(); j++) {
                            // Copies are appended to listdata1; the list is not cleared here.
                            listdata1.add(new QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean(children.get(j).getId(), children.get(j).getPId(), children.get(j).getName(), children.get(j).getAddress(), children.get(j).getLevel()));
                        }
                    }
                }
                adapter.setNewData(listdata1);
                break;
            case 2:
                // Relies on children having been set by an earlier case-1 call.
                for (int i = 0; i < children.size(); i++) {
                    if (children.get(i).getId().equals(id)) {
                        children2 = children.get(i).getChildren();
                        for (int j = 0; j < children.get(i).getChildren().size(); j++) {
                            listdata2.add(new QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean(children2.get(j).getId(), children2.get(j).getPId(), children2.get(j).getName(), children2.get(j).getAddress(), children2.get(j).getLevel()));
                        }
                    }
                }
                adapter.setNewData(listdata2);
                break;
            case 3:
                // Relies on children2 having been set by an earlier case-2 call.
                for (int i = 0; i < children2.size(); i++) {
                    if (children2.get(i).getId().equals(id)) {
                        List<QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> c = children2.get(i).getChildren();
                        for (int j = 0; j < c.size(); j++) {
                            listdata3.add(new QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean(c.get(j).getId(), c.get(j).getPId(), c.get(j).getName(), c.get(j).getAddress(), c.get(j).getLevel()));
                        }
                    }
                }
                adapter.setNewData(listdata3);
                break;
        }
    }

    private void loadFromNetByName(String name) {
        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        // Sends the trimmed search text; the progress dialog stays up until onEnd.
        advanceEnqueue(RetrofitManager.createService(MainService.class).getDeviceByName(name), new SimpleRetrofitCallback<SimpleListResp<DeviceMessageBean>>() {
            @Override
            public void onEnd(Call<SimpleListResp<DeviceMessageBean>> call) {
                // The dialog is dismissed only when the call was not canceled.
                if (!call.isCanceled()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Call<SimpleListResp<DeviceMessageBean>> call, SimpleListResp<DeviceMessageBean> res) {
                if (res.getData() == null){
                    return;
                }
                // Once the search adapter is swapped in, the category tap listener returns early,
                // so only search rows can be picked.
                listRV.setAdapter(deviceListAdapter);
                deviceListAdapter.setNewData(res.getData());
                // devicelist mirrors the rows just shown, so a click position on the search list
                // maps to the same item.
                devicelist.clear();
                devicelist.addAll(res.getData());
                // An empty result still switches to the search list and shows the placeholder text
                // there.
                if (ListUtils.isListEmpty(res.getData())) {
                    deviceListAdapter.setEmptyLoadView("暂无相关数据");
                }
            }

            @Override
            public void onError(Call<SimpleListResp<DeviceMessageBean>> call, String statusCode, String msg) {
                CustomToast.makeNetErrorToast(mContext, msg);
                deviceListAdapter.setErrorLoadView();
            }
        });
    }

    private void loadFromNet(String communityId) {
        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class).getRepairClass(communityId), new SimpleRetrofitCallback<SimpleListResp<QueryDeviceCategoryBean>>() {
            @Override
            public void onEnd(Call<SimpleListResp<QueryDeviceCategoryBean>> call) {
                if (!call.isCanceled()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Call<SimpleListResp<QueryDeviceCategoryBean>> call, SimpleListResp<QueryDeviceCategoryBean> res) {
                // A null list leaves the category list empty with no placeholder, while an empty
                // list shows the placeholder.
                if (res.getData() == null) {
                    return;
                }
                // The full tree is kept so that the drill-down levels can be built locally.
                data = res.getData();
                for (int i = 0; i < data.size(); i++) {
                    QueryDeviceCategoryBean entity = data.get(i);
                    listdata.add(new QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean(entity.getId(), entity.getPId(), entity.getName(), entity.getAddress(), entity.getLevel()));
                }
                adapter.setNewData(listdata);
                if (ListUtils.isListEmpty(res.getData())) {
                    adapter.setEmptyLoadView("暂无相关数据");
                }
            }

            @Override
            public void onError(Call<SimpleListResp<QueryDeviceCategoryBean>> call, String statusCode, String msg) {
                CustomToast.makeNetErrorToast(mContext, msg);
                adapter.setErrorLoadView();
            }
        });
    }
}
