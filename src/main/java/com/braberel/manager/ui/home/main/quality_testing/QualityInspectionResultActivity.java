/*
 * Activity that sets up the toolbar with a back button that finishes it, then a vertical
 * RecyclerView driven by QualityInspectionResultAdapter over a list that starts empty, so the
 * empty view with its message is what shows.
 */
package com.braberel.manager.ui.home.main.quality_testing;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.QualityInspectionResultAdapter;
import com.braberel.manager.ui.home.main.bean.QualityInspectionResltBean;
import com.braberel.manager.widget.Toolbar;

import java.util.ArrayList;

/**
 * 质检结果：the results of the order's quality checks, newest first, one expanded at a time. No
 * service returns results yet, so the list starts empty.
 */
public class QualityInspectionResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quality_inspection_result_activity);
        Toolbar bar = Toolbar.create(this);
        bar.setTitle("质检结果");
        bar.tool_return_btn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nothing fills this list in this activity, so the adapter starts and stays empty, and the
        // empty view set below is what the user sees.
        ArrayList<QualityInspectionResltBean> data = new ArrayList<>();
        QualityInspectionResultAdapter adapter = new QualityInspectionResultAdapter(this, recyclerView, R.layout.quality_inspection_result_item, data);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLoadView("暂无质检结果");
        adapter.setNewData(data);
    }
}
