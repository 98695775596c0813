package com.braberel.manager.ui.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braberel.manager.R;
import com.braberel.manager.model.bean.ImageBean;
import com.braberel.manager.ui.home.main.fragment.ImageDetailFragment;
import com.braberel.manager.uitls.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：extra "imgs" 为图片（ImageBean 的 name 是图片地址），"position" 为先显示的一张；左右滑动换图，点图关闭
 */
public class DisplayActivity extends FragmentActivity {

    public static void start(Context context, int position, List<String> urls) {
        ArrayList<ImageBean> imgs = new ArrayList<>();
        for (String url : urls) {
            ImageBean img = new ImageBean();
            img.setName(url);
            imgs.add(img);
        }
        Intent intent = new Intent(context, DisplayActivity.class);
        intent.putExtra("imgs", imgs);
        intent.putExtra("position", position);
        UIHelper.jump(context, intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_pager_activity);
        final List<ImageBean> imgs = (List<ImageBean>) getIntent().getSerializableExtra("imgs");
        if (imgs == null || imgs.isEmpty()) {
            finish();
            return;
        }
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(imgs.get(position).getName());
            }

            @Override
            public int getCount() {
                return imgs.size();
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
