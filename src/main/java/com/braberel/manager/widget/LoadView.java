/*
 * Switches a screen among loading, error, no-data and parking panels that share one container,
 * finding them either in an Activity's window or under a given view. Each state method shows its
 * own panel, hides the other panels it handles and makes load_parent visible, while onloadFinish
 * hides them all. Taps on the error panel call ReloadListener.reload and taps on the no-data panel
 * call NoDateClickListener.noDateClick. Both handlers read the listener fields at click time, so
 * listeners may be set before or after construction.
 */
package com.braberel.manager.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braberel.manager.uitls.AnimUtils;
import com.widget.ProgressWheel;
import com.wishare.butlerforyuanyang.R;

public class LoadView {

	/**
	 * Public, so callers can reach the error panel directly; its click handler is attached in both
	 * constructors.
	 */
	public LinearLayout error;
	private RelativeLayout load;
	private LinearLayout on_nodate;
	private RelativeLayout load_parent;
	private TextView on_nodate_text;
	private ImageView progress_img,progress_img1,no_concern;
	private ProgressWheel progress_wheel;
	/**
	 * While null, taps on the error panel are ignored.
	 */
	public ReloadListener listener;
	private RelativeLayout park_illegal_layout;
	private TextView car_text;
	
	/**
	 * While null, taps on the no-data panel are ignored.
	 */
	public NoDateClickListener noDateClickListener;
	
	public NoDateClickListener getNoDateClickListener() {
		return noDateClickListener;
	}

	public void setNoDateClickListener(NoDateClickListener noDateClickListener) {
		this.noDateClickListener = noDateClickListener;
	}
	
	public ReloadListener getListener() {
		return listener;
	}

	public void setReloadListener(ReloadListener adapter) {
		this.listener = adapter;
	}
	
	/** 静态工厂方法 */
	public static synchronized LoadView create(Context ctx) {
		// Each call builds a new instance; the constructor casts ctx to Activity, so any other
		// Context type throws ClassCastException.
		return new LoadView(ctx);
	}	
	
	public static synchronized LoadView create(View convertView) {
		return new LoadView(convertView);
	}
	
	/**
	 * Looks up every panel under convertView, for layouts where the state views sit inside an
	 * inflated view rather than the activity's content; findViewById returns null for ids the
	 * layout lacks.
	 */
	public LoadView (View convertView) {
		error = (LinearLayout) convertView.findViewById(R.id.on_error);
		load = (RelativeLayout) convertView.findViewById(com.braberel.manager.R.id.on_progress);
		on_nodate = (LinearLayout) convertView.findViewById(com.braberel.manager.R.id.on_nodate);
		load_parent = (RelativeLayout)convertView.findViewById(com.braberel.manager.R.id.load_parent);
		on_nodate_text = (TextView) convertView.findViewById(com.braberel.manager.R.id.on_nodate_text);
		progress_img = (ImageView) convertView.findViewById(com.braberel.manager.R.id.progress_img);
		progress_img1= (ImageView) convertView.findViewById(com.braberel.manager.R.id.progress_img1);
		no_concern= (ImageView)convertView.findViewById(com.braberel.manager.R.id.no_concern);
		progress_wheel = (ProgressWheel) convertView.findViewById(com.braberel.manager.R.id.progress_wheel);
		park_illegal_layout = (RelativeLayout) convertView.findViewById(com.braberel.manager.R.id.park_illegal_layout);
		car_text = (TextView) convertView.findViewById(com.braberel.manager.R.id.car_text);
		error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null) {
					listener.reload();
				}
			}
		});
		on_nodate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(noDateClickListener != null) {
					noDateClickListener.noDateClick();
				}
			}
		});
	}
	
	/**
	 * Same lookups through the activity window; progress_wheel is not looked up here, so it stays
	 * null on this path.
	 */
	private LoadView(Context ctx) {
		error = (LinearLayout) ((Activity)ctx).findViewById(R.id.on_error);
		load = (RelativeLayout) ((Activity)ctx).findViewById(com.braberel.manager.R.id.on_progress);
		on_nodate = (LinearLayout) ((Activity)ctx).findViewById(com.braberel.manager.R.id.on_nodate);
		load_parent = (RelativeLayout)((Activity)ctx).findViewById(com.braberel.manager.R.id.load_parent);
		on_nodate_text = (TextView)((Activity)ctx).findViewById(com.braberel.manager.R.id.on_nodate_text);
		progress_img1= (ImageView) ((Activity)ctx).findViewById(com.braberel.manager.R.id.progress_img1);
		progress_img = (ImageView) ((Activity)ctx).findViewById(com.braberel.manager.R.id.progress_img);
		no_concern= (ImageView) ((Activity)ctx).findViewById(com.braberel.manager.R.id.no_concern);
		park_illegal_layout = (RelativeLayout) ((Activity)ctx).findViewById(com.braberel.manager.R.id.park_illegal_layout);
		car_text = (TextView) ((Activity)ctx).findViewById(com.braberel.manager.R.id.car_text);
		error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null) {
					listener.reload();
				}
			}
		});
		on_nodate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(noDateClickListener != null) {
					noDateClickListener.noDateClick();
				}
			}
		});	
	}
	
	public void onError() {
		// onError, onLoad and the three onNoDate overloads return early when any of these three
		// panels is missing, leaving the screen as it was.
		if (error == null || load == null || on_nodate == null) {
			return;
		}
		error.setVisibility(View.VISIBLE);
		load.setVisibility(View.GONE);
		park_illegal_layout.setVisibility(View.GONE);
		on_nodate.setVisibility(View.GONE);
		// load_parent is optional: without that container only the child panels change.
		if(load_parent != null){
			load_parent.setVisibility(View.VISIBLE);
		}
	}
	
	public void setPic(int pic){
		
		// Swaps the no-data icon without touching visibility, so it shows on the next onNoDate
		// call, or at once if that panel is already visible.
		no_concern.setImageResource(pic);
	}
	
	public void onLoad() {
		if (error == null || load == null || on_nodate == null) {
			return;
		}
		error.setVisibility(View.GONE);
		load.setVisibility(View.VISIBLE);
		on_nodate.setVisibility(View.GONE);
		park_illegal_layout.setVisibility(View.GONE);
		if(load_parent != null){
			load_parent.setVisibility(View.VISIBLE);
		}
		
		AnimUtils.progress(progress_img);
		AnimUtils.progressConverse(progress_img1);
	}
	
	public void onloadFinish(){
		// A missing panel does not end this method: the children are hidden only when all three
		// exist, but load_parent is hidden in any case.
		if (error != null && load != null && on_nodate != null) {
			error.setVisibility(View.GONE);
			load.setVisibility(View.GONE);
			on_nodate.setVisibility(View.GONE);
			park_illegal_layout.setVisibility(View.GONE);
		}
		if(load_parent != null){
			load_parent.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Leaves park_illegal_layout at its current visibility, unlike onError and onLoad.
	 */
	public void onNoDate(String text) {
		if (error == null || load == null || on_nodate == null) {
			return;
		}
		error.setVisibility(View.GONE);
		load.setVisibility(View.GONE);
		on_nodate.setVisibility(View.VISIBLE);
		on_nodate_text.setText(text);
		if(load_parent != null){
			load_parent.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Same as onNoDate(text), but it also sets the icon the way setPic does.
	 */
	public void onNoDate(String text,int pic) {
		if (error == null || load == null || on_nodate == null) {
			return;
		}
		error.setVisibility(View.GONE);
		load.setVisibility(View.GONE);
		on_nodate.setVisibility(View.VISIBLE);
		no_concern.setImageResource(pic);
		on_nodate_text.setText(text);
		if(load_parent != null){
			load_parent.setVisibility(View.VISIBLE);
		}
	}
	public void onNoDate(int noData) {
		if (error == null || load == null || on_nodate == null) {
			return;
		}
		error.setVisibility(View.GONE);
		load.setVisibility(View.GONE);
		on_nodate.setVisibility(View.VISIBLE);
		// setText(int) treats noData as a string resource id, so it must be an R.string value, not
		// a count.
		on_nodate_text.setText(noData);
		if(load_parent != null){
			load_parent.setVisibility(View.VISIBLE);
		}
	}
	
	public void onPark(String car){
		
		// The guard checks park_illegal_layout in place of on_nodate, because that is the panel
		// this state shows.
		if (error == null || load == null || park_illegal_layout == null) {
			return;
		}
		error.setVisibility(View.GONE);
		load.setVisibility(View.GONE);
		on_nodate.setVisibility(View.GONE);
		park_illegal_layout.setVisibility(View.VISIBLE);
		
		if(load_parent != null){
			load_parent.setVisibility(View.VISIBLE);
		}
		car_text.setText(car);
	}
	
	/**
	 * Called when the user taps the error panel.
	 */
	public interface ReloadListener {
		public void reload();
	} 
	
	public interface NoDateClickListener {
		public void noDateClick();
	} 

}
