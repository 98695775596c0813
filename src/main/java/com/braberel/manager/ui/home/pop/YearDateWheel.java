/*
 * Year picker built on Wheel: a linear wheel of yearSize consecutive year labels, with the current
 * year at index yearSize/2-1, writes the chosen year into a TextView. Without a submit bar the
 * TextView updates on each selection change; with a submit bar, only the submit button writes the
 * value, and either button hides the panel. The wheel is created in init on the first show, so
 * setYear stores a pending year for init to apply after its default selection. getYearCurrentItem
 * turns the wheel index back into a year, and returns the current year before the wheel exists.
 */
package com.braberel.manager.ui.home.pop;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braberel.manager.R;

import java.util.Calendar;

/**
 * 时间滚轮类
 *
 */
public class YearDateWheel extends Wheel implements View.OnClickListener{


    private TextView birthTv;
    private boolean isShowSubmitBar;
    private RelativeLayout submitRl;
    private Button cancelBt;
    private Button submitBt;
    private WheelView yearWv;
    private String[] yearArray;

    private View yearWvView;

    /**
     * init builds the label array from this value once, while the index-to-year conversions read
     * it on every call.
     */
    private int yearSize = 200;

    /**
     * Stays null until setYear is called; init applies it after the default selection.
     */
    private Integer presetYear;

    public YearDateWheel(RelativeLayout wheelRl, TextView birthTv, boolean isShowSubmitBar) {
        super(wheelRl);
        this.birthTv = birthTv;
        this.isShowSubmitBar = isShowSubmitBar;
        submitRl = (RelativeLayout) wheelRl.findViewById(R.id.submitRl);
        // The buttons are looked up only when the bar is shown, so submitBt stays null otherwise,
        // which setOnSubmitListener checks for.
        submitRl.setVisibility(isShowSubmitBar?View.VISIBLE:View.GONE);
        if(isShowSubmitBar){
            cancelBt = (Button) submitRl.findViewById(R.id.cancelBt);
            cancelBt.setOnClickListener(this);
            submitBt = (Button) submitRl.findViewById(R.id.submitBt);
            submitBt.setOnClickListener(this);
        }
        yearWvView = wheelRl.findViewById(R.id.yearWv);
    }

    public void setYearSize(int yearSize) {
        this.yearSize = yearSize;
    }

    public void setOnSubmitListener(View.OnClickListener onClickListener){
        if(submitBt != null) {
            // This replaces this class as the submit button's listener, so the submit branch of
            // onClick no longer runs for that button.
            submitBt.setOnClickListener(onClickListener);
        }
    }

    public int getYearCurrentItem(){
        int currentYear = getCurrentYear();
        // With 200 entries and current year Y, index 99 gives Y-100+1+99 = Y, and index 104 gives
        // Y+5.
        currentYear = yearWv != null?(currentYear-yearSize/2+1)+yearWv.getCurrentIndex():currentYear;
        return currentYear;
    }

    private int getCurrentYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    private int getCurrentMonth(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    private int getCurrentDay(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private String[] getYearArray(){
        int currentYear = getCurrentYear();
        String[] yearArray = new String[yearSize];

        for(int i = 0 ; i < yearArray.length ; i ++){
            // Entry i is currentYear-yearSize/2+1+i, so 200 entries run from Y-99 to Y+100 with Y
            // at index 99.
            yearArray[i] = ((currentYear-yearSize/2+1+i)+"年");
        }
        return yearArray;
    }

    private String[] getMonthArray(){
        String[] monthArray = new String[12];
        // Labels 1 to 12, one for each zero-based Calendar month index 0 to 11.
        for(int i = 0 ; i < monthArray.length ; i ++){
            monthArray[i] = ((i+1)+"月");
        }
        return monthArray;
    }

    /**
     * month is zero-based as in Calendar; 0, 2, 4, 6, 7, 9 and 11 get 31 days, and February (1)
     * gets 29 days when year is divisible by 4.
     */
    private String[] getDayArray(int year, int month){
        String[] dayArray;
        //大月
        if(month == 0 || month == 2 || month == 4 || month == 6 || month == 7
                || month == 9 || month == 11){
            dayArray = new String[31];
        }else if(month == 1){
            //2月
            if(year%4 == 0){
                dayArray = new String[29];
            }else{
                dayArray = new String[28];
            }
        }else{
            dayArray = new String[30];
        }

        for(int i = 0 ; i < dayArray.length ; i ++){
            dayArray[i] = ((i+1)+"日");
        }
        return dayArray;
    }

    @Override
    protected void init() {
        super.init();
        yearArray = getYearArray();
        // false makes the wheel linear, so the year list has ends instead of wrapping.
        yearWv = new MyWheelView(yearWvView, false, showItemNum, itemHeight, yearArray, new WheelView.OnItemChangeListener() {
            @Override
            public void onItemChange(int index, String item) {
                // Any exception from the text update is caught and dropped inside the listener.
                try{
                    updateStartTimeTvWhenWheelScroll();
                }catch (Exception e){
                }
            }
        });
        // yearSize/2-1 is the current year's index; a preset year, if any, is applied next and
        // overrides it.
        yearWv.setCurrent(yearSize/2-1);
        if(presetYear != null){
            // With 200 entries, a preset of Y+5 maps to 5+99 = 104.
            yearWv.setCurrent(presetYear-getCurrentYear()+yearSize/2-1);
        }
    }

    private void updateStartTimeTvWhenWheelScroll(){
        // With a submit bar, scrolling leaves the TextView unchanged until submit is pressed.
        if(!isShowSubmitBar){
            updateStartTimeTv();
        }
    }

    private void updateStartTimeTv(){
        updateStartTimeTv(getYearCurrentItem()+"年");
    }

    private void updateStartTimeTv(String startTime){
        if(birthTv != null && isNotBlank(startTime)){
            birthTv.setText(startTime);
        }
    }

    public static boolean isNotBlank(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() <= 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel hides the panel without writing the year.
        if (id == R.id.cancelBt) {
            hiddenWheelView();
        } else if (id == R.id.submitBt) {
            clickSubmit();
            hiddenWheelView();
        }
    }

    private void clickSubmit(){
        updateStartTimeTv();
    }

    public void setYear(int year){
        // This is the inverse of getYearCurrentItem. yearWv is null until the first show, so
        // the year is kept and applied when init runs.
        presetYear = year;
        if(yearWv != null) {
            yearWv.setCurrent(year-getCurrentYear()+yearSize/2-1);
        }
    }

}
