/*
 * Drives a ListView as a scroll-wheel picker over a string array and reports the centred entry to
 * an OnItemChangeListener. The wheel is showItemNum rows tall, and shadow views cover the rows
 * above and below the middle row. In linear mode the adapter pads the items with blank rows, so
 * the first visible position is the selected index. In circular mode the adapter shows a fixed
 * window of 2*showItemNum-1 rows offset by currentItem, and onScroll shifts currentItem and
 * re-centres the list whenever an edge of the window is reached, which makes scrolling endless.
 * update refreshes the adapter, resets the selection and notifies the listener; subclasses supply
 * the inflation Context.
 */
package com.braberel.manager.ui.home.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.utils.ViewUtils;

/**
 * 滚轮类
 *
 */
public abstract class WheelView {

    private RelativeLayout wheelRl;
    private OnItemChangeListener listener;
    private boolean isCircle;
    private String[] items;
    private ListView lv;
    private View wheelTopShadowView;
    private View wheelBottomShadowView;

    /**每个Item的高度(px)*/
    private int itemHeight;
    /**总显示多少个item(要保证奇数)*/
    private int showItemNum;

    /**
     * In circular mode this is the items index the adapter's window is built around; in linear
     * mode setCurrent and setItems keep it equal to the selected index.
     */
    private int currentItem = 0;
    /**
     * The items index of the centred entry, which the listener and the getters report.
     */
    private int currentIndex = 0;
    private ItemAdapter adapter;

    public WheelView(View rootView, boolean isCircle, int showItemNum, int itemHeight, String[] items, OnItemChangeListener listener) {
        wheelRl = (RelativeLayout) rootView.findViewById(R.id.wheelRl);
        lv = (ListView) rootView.findViewById(R.id.wheelLv);
        wheelTopShadowView = rootView.findViewById(R.id.wheelTopShadowView);
        wheelBottomShadowView = rootView.findViewById(R.id.wheelBottomShadowView);
        this.showItemNum = showItemNum;
        this.itemHeight = itemHeight;
        this.items = items;
        this.isCircle = isCircle;
        this.listener = listener;
        // initLv ends with update, so the listener fires once from the constructor with index 0;
        // items must hold at least one entry at this point.
        initLv();
    }

    /** 设置控件高度 */
    private void setViewHeight(View view, int height) {
        ViewUtils.setH(view, height);
    }

    private void initLv(){
        // With seven rows of 64px the wheel is 448px and each shadow covers (7-1)/2 = 3 rows
        // (192px), which leaves the middle row uncovered as the selection band.
        setViewHeight(wheelRl, showItemNum * itemHeight);
        setViewHeight(wheelTopShadowView, (showItemNum-1)/2*itemHeight);
        setViewHeight(wheelBottomShadowView, (showItemNum-1)/2*itemHeight);
        
        adapter = new ItemAdapter();
        lv.setAdapter(adapter);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(scrollState == SCROLL_STATE_IDLE){
                    View v = lv.getChildAt(0);
                    int position = lv.getFirstVisiblePosition();
                    //判断滑到哪一条了
                    if (v.getTop() < -(v.getHeight()/2)) {
                        position++;
                    }
                    // After the snap, the centred row is position+(showItemNum-1)/2.
                    lv.setSelection(position); //定位到Item的第一行
                    if(isCircle){
                        // The centred row maps to items[position-(showItemNum-1)/2+currentItem];
                        // with seven rows, currentItem 0, position 1 and 12 items this gives -2.
                        // Java's % keeps the dividend's sign, so adding the length wraps it to 10.
                        int subIndex = (position-(showItemNum-1)/2+currentItem)%items.length;
                        currentIndex = subIndex>=0?subIndex:items.length+subIndex;
                    }else{
                        // The adapter's leading blank rows put items[position] in the centre when
                        // row position is at the top.
                        currentIndex = position;
                    }

                    if(items.length>0){
                        listener.onItemChange(currentIndex, items[currentIndex]);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A linear list needs no re-centring.
                if(!isCircle){
                    return;
                }
                //滚到列表顶部时向前循环
                if(firstVisibleItem == 0){
                    // At the top of the window the base steps back two entries and wraps, so
                    // currentItem 1 with 12 items becomes 11; update then re-selects the middle
                    // row, which leaves room to keep scrolling up.
                    currentItem = currentItem - 2;
                    if(currentItem < 0){
                        currentItem = currentItem + items.length;
                    }
                    currentIndex = currentItem;
                    update();
                }else{
                    //检测要过渡到第二段Item的时假象手指松开判断修改值
                    if(firstVisibleItem >= showItemNum-2){
                        currentItem = currentItem + (firstVisibleItem-(showItemNum-1)/2);
                        if(currentItem >= items.length){
                            currentItem = currentItem - items.length;
                        }
                        currentIndex = currentItem;
                        update();
                    }
                }
            }
        });
        currentItem = 0;
        currentIndex = 0;
        update();
    }
    
    private void update(){
        adapter.notifyDataSetChanged();
        if(isCircle){
            // The top row is always (showItemNum-1)/2, which puts row showItemNum-1 in the centre,
            // and getView maps that row to items[currentItem].
            lv.setSelection((showItemNum-1)/2);
        }else{
            lv.setSelection(currentItem);
        }
        // Fires on every update, including setCurrent, setItems and the re-centring done while
        // scrolling.
        listener.onItemChange(currentIndex, items[currentIndex]);
    }

    public int getCurrentIndex(){
        return currentIndex;
    }

    public void setCurrent(int index){
        // An index past the end is clamped to the last entry.
        if(index >= items.length){
            index = items.length - 1;
        }
        currentIndex = index;
        currentItem = index;
        update();
    }

    public abstract Context getContext();

    public String getCurrentItem(){
        return items[currentIndex];
    }

    public void setItems(String [] items){
        this.items = items;
        // The current selection is kept while it is still in range; otherwise it moves to the last
        // entry before the list is re-rendered.
        if(currentIndex >= items.length){
            currentIndex = items.length - 1;
            currentItem = items.length - 1;
        }
        update();
    }


    private class ItemAdapter extends BaseAdapter{
        @Override
        public int getCount(){
            if(isCircle){
                // With seven visible rows the window has 13 rows, enough to scroll about one
                // screen either way before onScroll re-centres it.
                return 2 * showItemNum - 1;
            }else{
                // The items plus showItemNum-1 blank rows, split half above and half below, so the
                // first and last entries can reach the centre.
                return items.length + showItemNum - 1;
            }
        }

        @Override
        public Object getItem(int position){
            return null;
        }

        @Override
        public long getItemId(int position){
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            String str;
            // Each call inflates a new row instead of reusing convertView, and forces its height
            // to itemHeight.
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_wheel_view, null, false);
            LinearLayout itemLl = (LinearLayout) view.findViewById(R.id.itemLl);
            ViewGroup.LayoutParams lp = itemLl.getLayoutParams();
            lp.height = itemHeight;
            itemLl.setLayoutParams(lp);
            TextView tv = (TextView) view.findViewById(R.id.itemTv);
            if(isCircle){
                // Row p shows items[(p+currentItem-showItemNum+1) mod length]; with seven rows,
                // currentItem 0 and 12 items, row 0 gives -6, which wraps to items[6].
                int subPosition = (position+currentItem-showItemNum+1)%items.length;
                subPosition = subPosition>=0?subPosition:items.length+subPosition;
                str = items[subPosition];
                tv.setText(str);
            }else{
                // Skips three leading blank rows; positions outside items get empty text.
                position = position - 3;
                if(position >= items.length || position < 0){
                    str = "";
                }else{
                    str = items[position];
                }
                tv.setText(str);
            }
            return view;
        }
    }

    public interface OnItemChangeListener{
        void onItemChange(int index, String item);
    }

}
