/*
 * Lists meter-reading rows, each with a label, an editable reading and a unit. Edits are written
 * straight back into the row's bean, so the data list handed to the constructor holds the entered
 * numbers. With index 6 the reading field is disabled and no watcher is attached.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;

import java.util.List;

public class MeterReadingDTOAdapter extends BaseQuickAdapter<XJOrderDetailsBean.MeterReadingBean> {
    /**
     * Reassigned on every bind, so these fields only refer to the most recently bound row's views.
     */
    private TextView title,view;
    private EditText value;
    private int index;

    public MeterReadingDTOAdapter(int layoutResId, List<XJOrderDetailsBean.MeterReadingBean> data, int index) {
        super(layoutResId, data);
        this.index=index;
    }

    @Override
    protected void convert(BaseViewHolder helper, final XJOrderDetailsBean.MeterReadingBean item) {
        title = helper.getView(R.id.title);
        value = helper.getView(R.id.value);
        view = helper.getView(R.id.view);
        title.setText(item.getContent());
        value.setText(item.getNumber());
        view.setText(item.getUnit());
        // Mode 6 makes the readings view-only.
        if (index==6){
            value.setText(item.getNumber());
            value.setEnabled(false);
        }else {
            // The watcher closes over the bean passed to this bind. Typing therefore updates the
            // item shown in this row at bind time.
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The whole current text is copied on every keystroke. After typing "1" then
                    // "2", the bean's number is "12".
                    item.setNumber(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }
}
