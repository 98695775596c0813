/*
 * Shows up to three images from a list of URLs in fixed slots and can open a viewer over the whole
 * list when a slot is tapped. setImageUrls stores the list and hides the whole layout when the
 * list is empty. imageDisplay then fills the slots in order through GlideUtils. Each ClickBigImage
 * reads the stored list at click time to build the extras for DisplayActivity.
 */
package com.braberel.manager.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braberel.manager.R;
import com.braberel.manager.model.bean.ImageBean;
import com.braberel.manager.ui.home.main.utils.GlideUtils;
import com.braberel.manager.ui.query.DisplayActivity;
import com.braberel.manager.uitls.ListUtils;
import com.braberel.manager.uitls.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NormalImageShowLayout extends LinearLayout {


    private View contentView;
    private Context mContext;
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Slot order: index i of the URL list goes into imageIds.get(i), and the display loop assumes
     * exactly three entries.
     */
    private List<Integer> imageIds = Arrays.asList(R.id.img1, R.id.img2, R.id.img3);

    /**
     * This constructor inflates the layout and stores the context, like the two-argument one.
     */
    public NormalImageShowLayout(Context context) {
        super(context);
        mContext = context;
        addShowView(context);
    }

    public NormalImageShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        addShowView(context);
    }

    private void addShowView(Context context) {
        LayoutInflater infalter = LayoutInflater.from(context);
        // Inflated with this as parent but not attached, so the root gets layout params from this
        // LinearLayout before addView adds it.
        contentView = infalter.inflate(R.layout.layout_normal_image_show,this,false);
        addView(contentView);
    }

    /**
     * 传入图片直接展示（可点击查看大图）
     */
    public void setImageUrls(List<String> selectPhotos) {
        setImageUrls(selectPhotos, true);
    }

    /**
     * 是否有图片点击事件
     *
     * @param flag         true：有（跳转到大图查看） false：没有
     */
    public void setImageUrls(List<String> selectPhotos, boolean flag) {
        // The caller's list is kept by reference, so later changes to it reach the click handler
        // but not the slots until setImageUrls runs again.
        this.imageUrls = selectPhotos;
        setVisibility(ListUtils.isListEmpty(imageUrls) ? GONE : VISIBLE);
        imageDisplay(flag);
    }


    private void imageDisplay(boolean canBigSee) {
        int urlSize = ListUtils.isListEmpty(imageUrls) ? 0 : imageUrls.size();
        // URLs past the third are not shown but are still passed to the viewer; for example, with
        // five URLs, tapping img2 opens position 1 of five images.
        for (int i = 0; i < 3; i++) {
            View Image = contentView.findViewById(imageIds.get(i));
            if (i < urlSize) {
                String imaUrl = imageUrls.get(i);
                Image.setVisibility(VISIBLE);
                GlideUtils.displayImage(mContext, imaUrl, (ImageView) Image);
                if (canBigSee) {
                    Image.setOnClickListener(new ClickBigImage(i));
                }
            } else {
                // Empty slots become INVISIBLE until a later call fills them again. Old click
                // listeners also stay when canBigSee is false.
                Image.setVisibility(INVISIBLE);
            }
        }
    }

    private class ClickBigImage implements OnClickListener {

        private int mIndex;

        public ClickBigImage(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, DisplayActivity.class);
            List<ImageBean> imgs = new ArrayList<>();
            for (String url : imageUrls) {
                ImageBean img = new ImageBean();
                img.setName(url);//使用name字段返回图片的路径
                imgs.add(img);
            }
            intent.putExtra("imgs", (ArrayList<ImageBean>) imgs);
            intent.putExtra("position", mIndex);//设置当前显示的图片的下标
            UIHelper.jump(mContext, intent);//跳转到大图查看Activity
        }
    }

}
