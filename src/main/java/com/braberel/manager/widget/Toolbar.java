/*
 * Wraps the title bar views found in an Activity or under a given view, so a screen sets its
 * title, side texts, right icons, background color and back action through one object. The static
 * create methods only call the private constructors. Each constructor looks the views up once and
 * keeps them in fields that the setters then write to. The Context form assumes an Activity and
 * also fetches the title image and both title containers, while the View form leaves those null.
 * The back methods cast the stored Context to Activity only when the return button is clicked.
 */
package com.braberel.manager.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braberel.manager.uitls.UIHelper;
import com.wishare.butlerforyuanyang.R;

public class Toolbar {

    private Context mContext;

    private ImageView back;
    public TextView title_text;
    public TextView right_text;
    private TextView tool_left_txt;

    public ImageView tool_right_img;
    public ImageView tool_right_img2;
    public ImageView tool_right_img3;
    public LinearLayout tool_right_img_btn;
    public LinearLayout tool_return_btn;
    public ImageView tool_title_img;
    public RelativeLayout rl_title;
    public RelativeLayout rl_title_main;

    /**
     * synchronized locks the class, yet each call still returns a new instance; nothing is cached.
     */
    public static synchronized Toolbar create(View view) {
        return new Toolbar(view);
    }

    public static synchronized Toolbar create(Context context) {
        return new Toolbar(context);
    }

    /**
     * Views are looked up in the whole Activity window, and the three right images are tinted at
     * once without a null check, so their ids must be present in the layout.
     */
    private Toolbar(Context context) {
        mContext = context;
        // The R used here comes from a different package than the com.braberel.manager.R used for the
        // other ids, so the ids must exist in both resource sets.
        title_text = (TextView) ((Activity) context).findViewById(R.id.tool_title);
        right_text = (TextView) ((Activity) context).findViewById(com.braberel.manager.R.id.tool_right_txt);
        back = (ImageView) ((Activity) context).findViewById(com.braberel.manager.R.id.tool_return);
        tool_left_txt = (TextView) ((Activity) context).findViewById(com.braberel.manager.R.id.tool_left_txt);
        tool_right_img = (ImageView) ((Activity) context).findViewById(R.id.tool_right_img);
        tool_right_img2 = (ImageView) ((Activity) context).findViewById(com.braberel.manager.R.id.tool_right_img2);
        tool_right_img3 = (ImageView) ((Activity) context).findViewById(com.braberel.manager.R.id.tool_right_img3);
        tool_return_btn = (LinearLayout) ((Activity) context).findViewById(R.id.tool_return_btn);
        tool_right_img_btn = (LinearLayout) ((Activity) context).findViewById(R.id.tool_right_img_btn);
        tool_title_img = (ImageView) ((Activity) context).findViewById(com.braberel.manager.R.id.img_title);
        rl_title = (RelativeLayout) ((Activity) context).findViewById(com.braberel.manager.R.id.rl_title);
        rl_title_main = (RelativeLayout) ((Activity) context).findViewById(R.id.rl_title_main);
        // All three right icons get one fixed tint; the View constructor applies none, so icons
        // found that way keep their own colors.
        tool_right_img.setColorFilter(Color.parseColor("#1B1C33"));
        tool_right_img2.setColorFilter(Color.parseColor("#1B1C33"));
        tool_right_img3.setColorFilter(Color.parseColor("#1B1C33"));
    }

    public void setLeftImg(int resourceId) {
        // The one setter here that checks for a missing view; it does nothing if the return image
        // was not found.
        if (back == null) {
            return;
        }
        back.setImageResource(resourceId);
    }

    /**
     * Looks up fewer views than the Context form: tool_title_img, rl_title and rl_title_main stay
     * null, so setTitleImg and setMainBackgroundColor need a Toolbar built from an Activity.
     */
    private Toolbar(View view) {
        mContext = view.getContext();
        title_text = (TextView) view.findViewById(R.id.tool_title);
        right_text = (TextView) view.findViewById(com.braberel.manager.R.id.tool_right_txt);
        back = (ImageView) view.findViewById(com.braberel.manager.R.id.tool_return);
        tool_left_txt = (TextView) view.findViewById(com.braberel.manager.R.id.tool_left_txt);
        tool_return_btn = (LinearLayout) view.findViewById(R.id.tool_return_btn);
        tool_right_img = (ImageView) view.findViewById(R.id.tool_right_img);
        tool_right_img2 = (ImageView) view.findViewById(com.braberel.manager.R.id.tool_right_img2);
        tool_right_img3 = (ImageView) view.findViewById(com.braberel.manager.R.id.tool_right_img3);
        tool_right_img_btn = (LinearLayout) view.findViewById(R.id.tool_right_img_btn);
    }

    /**
     * Each back method sets a new click listener on tool_return_btn, so the last one called wins.
     * With anim true UIHelper.finish closes the screen; with false Activity.finish is called
     * directly.
     */
    public void back(final boolean anim) {
        tool_return_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(anim){
                    UIHelper.finish((Activity) mContext);
                }else{
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    /**
     * The enter and exit animations are set right after finish, which is when
     * overridePendingTransition applies to the closing screen.
     */
    public void back(final int enter,final int exit) {
        tool_return_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
                ((Activity) mContext).overridePendingTransition(enter, exit);
            }
        });
    }

    public void back() {
        tool_return_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.finish((Activity) mContext);
            }
        });
    }


    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
     */
    public void isShowLeft(boolean isShow) {
        if (isShow) {
            tool_return_btn.setVisibility(View.VISIBLE);
        } else {
            tool_return_btn.setVisibility(View.GONE);
        }
    }

    public void setTitle(int title) {
        title_text.setText(title);
    }

    public void setTitle(String title) {
        title_text.setText(title);
    }

    public void setRight(int right) {
        right_text.setText(right);
    }

    public void setRight(String right) {
        right_text.setText(right);
    }

    public void setLeft(int str) {
        tool_left_txt.setText(str);
    }

    public void setLeft(String str) {
        tool_left_txt.setText(str);
    }

    /**
     * Only the single image is toggled; the container tool_right_img_btn keeps its own visibility,
     * set by setRightImgVisiable or any setRightImg call.
     */
    public void isRightImg(boolean isShow){
        if (isShow) {
            tool_right_img.setVisibility(View.VISIBLE);
        } else {
            tool_right_img.setVisibility(View.GONE);
        }
    }

    public void isRightImg2(boolean isShow){
        if (isShow) {
            tool_right_img2.setVisibility(View.VISIBLE);
        } else {
            tool_right_img2.setVisibility(View.GONE);
        }
    }

    public void isRightImg3(boolean isShow){
        if (isShow) {
            tool_right_img3.setVisibility(View.VISIBLE);
        } else {
            tool_right_img3.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the title image before setting it; needs a Toolbar from the Context constructor, where
     * tool_title_img is looked up.
     */
    public void setTitleImg(int imgId) {
        tool_title_img.setVisibility(View.VISIBLE);
        tool_title_img.setImageResource(imgId);
    }

    /**
     * Each right image setter also shows the shared container, so setting any one image makes the
     * container holding all three visible.
     */
    public void setRightImg(int imgId) {
        tool_right_img_btn.setVisibility(View.VISIBLE);
        tool_right_img.setImageResource(imgId);
    }
    public void setRightImg2(int imgId) {
        tool_right_img_btn.setVisibility(View.VISIBLE);
        tool_right_img2.setImageResource(imgId);
    }

    public void setRightImg3(int imgId) {
        tool_right_img_btn.setVisibility(View.VISIBLE);
        tool_right_img3.setImageResource(imgId);
    }

    public void setRightImgVisiable(boolean isVi){
        if(isVi){
            tool_right_img_btn.setVisibility(View.VISIBLE);
        }else{
            tool_right_img_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public void setMainBackgroundColor(String color) {
        rl_title_main.setBackgroundColor(Color.parseColor(color));
    }

    public void setMainBackgroundColor(int color) {
        rl_title_main.setBackgroundColor(color);
    }
}
