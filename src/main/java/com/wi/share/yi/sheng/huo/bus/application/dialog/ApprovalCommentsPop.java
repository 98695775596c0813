/*
 * Shows a popup at the bottom of an anchor view where the user either picks one of the given
 * comment strings from a swipe list or types a remark and confirms. Tapping a list item posts a
 * MessageEvent holding that string through ModelEventBus, then closes the popup. Tapping confirm
 * closes it and passes the typed text to the listener. The constructor builds and shows the popup,
 * so a listener set afterwards is only read when confirm is tapped.
 */
package com.wi.share.yi.sheng.huo.bus.application.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.wi.share.common.ui.pop.PopWindows;
import com.wi.share.model.base.event.ModelEventBus;
import com.wi.share.yi.sheng.huo.bus.application.R;
import com.wi.share.yi.sheng.huo.bus.application.view.SwipeAdapter;
import com.wi.share.yi.sheng.huo.bus.application.view.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCommentsPop {

    private SwipeListView swipeListView;
    private EditText etRemarks;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnClickListener onClickListener;
    private Activity context;
    private View anchor;
    private List<String> listdata = new ArrayList<>();

    public ApprovalCommentsPop(Activity context, View anchor, List<String> listdata) {
        this.context = context;
        this.anchor = anchor;
        this.listdata = listdata;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_approval_comments, null);
        // Declared final so that the anonymous click handlers below can dismiss this same popup.
        final PopWindows build = PopWindows.build(context, anchor);
        build.contentView(view);
        build.windowAlpha(0.5F);
        build.showPostion(PopWindows.Postion.bottom);
        etRemarks = view.findViewById(R.id.et_remarks);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        swipeListView = (SwipeListView) view.findViewById(R.id.swipeListView);
        SwipeAdapter adapter = new SwipeAdapter(context);
        adapter.setListData(this.listdata);
        swipeListView.setAdapter(adapter);

        swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes straight into the listdata field, which is the list
                // given to the adapter.
                ModelEventBus.post(new MessageEvent(listdata.get(i)));
                build.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the text is read. With no listener registered, the
                // typed remark is simply dropped.
                build.dismiss();

                if (onClickListener != null) {
                    String remarks = etRemarks.getText().toString();
                    onClickListener.onConfirmClick(remarks);
                }
            }
        });
        // Shown only after the content view and all handlers are attached.
        build.show();
    }

    /**
     * Despite its name, this registers the confirm callback only. Item picks go out through the
     * event bus instead.
     */
    public void setOnItemClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Receives the edit field's current text, which may be an empty string.
         */
        void onConfirmClick(String remarks);
    }
}
