/*
 * Full-screen swipe viewer for an array of image URLs passed in the intent, opened at the given
 * position. onCreate closes the screen when the array is null or empty; otherwise a state pager
 * adapter creates one ImageDetailFragment per URL as pages are needed.
 */
package com.braberel.manager.ui.home.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.fragment.ImageDetailFragment;

/**
 * Show list of image url, swipe to another
 *
 */
public class ImagePagerActivity extends FragmentActivity {
	private static final String STATE_POSITION = "STATE_POSITION";//定义用于保存状态的常量
	private ViewPager mPager;
	private String[] urls;
	private int position;		//当前位置

	/**
	 * 主要完成系统初始化工作
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_pager_activity);

		//解析上个Activity传入的数据
		Intent intent = getIntent();
		urls = intent.getStringArrayExtra("urls");//读取图片路径
		position = intent.getIntExtra("position", 0);//当前位置


		// Only a non-empty array gets a pager, because the adapter's page count is the array
		// length.
		if(urls != null && urls.length > 0){
			mPager = (ViewPager) findViewById(R.id.pager);
			FragmentManager fm = getSupportFragmentManager();
			ImagePagerAdapter adapter = new ImagePagerAdapter(fm);
			mPager.setAdapter(adapter);
			mPager.setCurrentItem(position);
		}else{
			finish();
		}
	}

	/**
	 * 用于保存当前数据,持久化
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	/**
	 * 标准化导航控制
	 *
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ImagePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * 获取数据数量
		 */
		@Override
		public int getCount() {
			// One page per URL; urls is non-empty here because the adapter is only created after
			// that check.
			return urls.length;
		}

		/**
		 * 获取指定位置的fragment对象
		 */
		@Override
		public Fragment getItem(int position) {
			// The state adapter may destroy off-screen fragments and call this again, so each call
			// builds a fresh fragment from the URL alone.
			return ImageDetailFragment.newInstance(urls[position]);
		}

	}

}
