/*
 * Builds seven days starting today and six two-hour slots from 08:00 to 20:00, shown in two grids.
 * selectDay and selectSlot update the shared day and slot indexes and the beans' flags: selected
 * marks a slot that may be picked, and optional marks the current choice. commit turns the two
 * indexes into the result. onCreate ends with selectDay(0), so today is always the starting day.
 */
package com.braberel.manager.ui.home.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.TimeChangeAdapter;
import com.braberel.manager.ui.home.main.bean.TimeChangeBean;
import com.braberel.manager.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择上门维修时间：a day of the coming week and a two-hour slot of it. Slots already begun today
 * cannot be picked. The result carries subscribe_time_start, subscribe_time_end
 * (yyyy-MM-dd HH:mm:ss) and time, the text shown for the choice.
 */
public class RepairTimeSelectActivity extends BaseActivity {
    private static final int DAYS = 7;
    /**
     * A slot starts every SLOT_HOURS hours from FIRST_HOUR while the start is before LAST_HOUR,
     * giving starts at 8, 10, 12, 14, 16 and 18, so the last slot ends at 20:00.
     */
    private static final int FIRST_HOUR = 8, LAST_HOUR = 20, SLOT_HOURS = 2;

    private final List<TimeChangeBean> days = new ArrayList<>();
    private final List<TimeChangeBean> slots = new ArrayList<>();
    /**
     * Holds each day's yyyy-MM-dd date at the same index as in days, for building the result.
     */
    private final List<String> dayDates = new ArrayList<>();
    private TimeChangeAdapter dayAdapter, slotAdapter;
    /**
     * -1 means nothing is chosen, and commit refuses while slot is -1.
     */
    private int day = -1, slot = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_time_select_activity);
        Toolbar bar = Toolbar.create(this);
        bar.setTitle("选择上门时间");
        bar.tool_return_btn.setOnClickListener(v -> finish());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            TimeChangeBean bean = new TimeChangeBean(i == 0 ? "今天" : dayFormat.format(calendar.getTime()));
            // Every day can be picked, so each day bean gets selected set to true.
            bean.selected = true;
            days.add(bean);
            dayDates.add(dateFormat.format(calendar.getTime()));
            // Adding one day at a time lets Calendar roll over the ends of months and years.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int hour = FIRST_HOUR; hour < LAST_HOUR; hour += SLOT_HOURS) {
            slots.add(new TimeChangeBean(String.format(Locale.CHINA, "%02d:00-%02d:00", hour, hour + SLOT_HOURS)));
        }

        RecyclerView dayView = findViewById(R.id.day_recycler_view);
        dayView.setLayoutManager(new GridLayoutManager(this, 4));
        dayAdapter = new TimeChangeAdapter(this, dayView, R.layout.time_change_item);
        dayView.setAdapter(dayAdapter);
        dayAdapter.setNewData(days);
        dayAdapter.setOnItemClick(this::selectDay);

        RecyclerView slotView = findViewById(R.id.time_recycler_view);
        slotView.setLayoutManager(new GridLayoutManager(this, 3));
        slotAdapter = new TimeChangeAdapter(this, slotView, R.layout.time_change_item);
        slotView.setAdapter(slotAdapter);
        slotAdapter.setNewData(slots);
        slotAdapter.setOnItemClick(this::selectSlot);

        Button commit = findViewById(R.id.commit);
        commit.setOnClickListener(v -> commit());
        selectDay(0);
    }

    private void selectDay(int position) {
        if (position < 0) return;
        day = position;
        for (int i = 0; i < days.size(); i++) {
            days.get(i).optional = i == position;
        }
        // 今天已开始的时段不可选
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < slots.size(); i++) {
            // On later days every slot is open, but today only slots starting after the current
            // hour are. At 9:30 the hour is 9, so 08:00-10:00 closes and 10:00-12:00 stays open;
            // at 10:05 the 10:00 slot closes too, and from 18:00 on no slot today is open.
            slots.get(i).selected = position > 0 || FIRST_HOUR + i * SLOT_HOURS > hourNow;
        }
        // A chosen slot stays when the day changes unless it is no longer open, in which case it
        // is unmarked and cleared.
        if (slot >= 0 && !slots.get(slot).selected) {
            slots.get(slot).optional = false;
            slot = -1;
        }
        dayAdapter.notifyDataSetChanged();
        slotAdapter.notifyDataSetChanged();
    }

    private void selectSlot(int position) {
        // Closed slots ignore taps, so slot only ever points at an open slot.
        if (position < 0 || !slots.get(position).selected) return;
        slot = position;
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).optional = i == position;
        }
        slotAdapter.notifyDataSetChanged();
    }

    private void commit() {
        if (slot < 0) {
            Toast.makeText(mContext, "请选择上门时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The slot index maps back to its start hour: slot 2 gives 8 + 2 × 2 = 12, so the result
        // runs from "date 12:00:00" to "date 14:00:00".
        int startHour = FIRST_HOUR + slot * SLOT_HOURS;
        String date = dayDates.get(day);
        Intent intent = new Intent();
        intent.putExtra("subscribe_time_start", String.format(Locale.CHINA, "%s %02d:00:00", date, startHour));
        intent.putExtra("subscribe_time_end", String.format(Locale.CHINA, "%s %02d:00:00", date, startHour + SLOT_HOURS));
        // time joins the date and the slot's label, as in "date 12:00-14:00".
        intent.putExtra("time", date + " " + slots.get(slot).Time);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
