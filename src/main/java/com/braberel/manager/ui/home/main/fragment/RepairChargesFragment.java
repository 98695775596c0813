/*
 * Shows one of three charge lists from a ChargesInfoBean passed in the fragment arguments, with
 * the index argument choosing the list. The id and index are also handed to the adapter.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.ui.home.main.adapter.RepairChargesAdapter;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.wishare.butlerforyuanyang.R;

public class RepairChargesFragment extends BaseFragment {
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutResId() {
        // The layout comes from com.braberel.manager.R, while the view id is looked up in the
        // imported R of the other package.
        return com.braberel.manager.R.layout.repair_charges_fragment;
    }

    @Override
    protected void setContent() {
        initView();
    }

    private void initView() {
        View view = getView();
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
    }

    private void initData() {
        // Arguments must be set and must hold a chargesInfo entry; both are dereferenced without
        // checks.
        Bundle arguments = getArguments();
        int index = arguments.getInt("index");
        String id = arguments.getString("id");
        WXOrderTableBean.ChargesInfoBean chargesInfo = (WXOrderTableBean.ChargesInfoBean) arguments.getSerializable("chargesInfo");
        
        // 支出类型(0排水收费 1电力收费 2综合收费)
        RepairChargesAdapter adapter = new RepairChargesAdapter(getActivity(), recyclerView, com.braberel.manager.R.layout.repair_charges_item, id,index);
        recyclerView.setAdapter(adapter);
        // Any index other than 0 or 1 falls to the comprehensive charges list.
        if (index == 0) {
            adapter.setNewData(chargesInfo.getDrainageCharges());
        } else if (index == 1) {
            adapter.setNewData(chargesInfo.getElectricalCharges());
        } else {
            adapter.setNewData(chargesInfo.getComprehensiveCharges());
        }
    }

}
