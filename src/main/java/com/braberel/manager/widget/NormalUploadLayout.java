/*
 * Lets the user pick up to three photos into fixed slots and opens a viewer or an editor for a
 * filled slot. Taps reach onClick, which starts a picker or pager activity through the host
 * context. A View receives no activity results itself, so the host must pass them to
 * onActvityResult. That method updates selectPhotos and numberToSelect, and setImages then redraws
 * the slots from selectPhotos.
 */
package com.braberel.manager.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.braberel.manager.R;
import com.braberel.manager.uitls.ListUtils;
import com.braberel.manager.uitls.UIHelper;
import com.uama.library.imageeditor.EditImagePagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

public class NormalUploadLayout extends LinearLayout implements View.OnClickListener{

    /**
     * Public so the host can route the picker's result here; the other two codes are private and
     * are only matched in onActvityResult.
     */
    public static final int REQUEST_SELECT = 41;
    private static final int REQUEST_PHOTO_PAGER = 48;
    private static final int REQUEST_PHOTO_EDIT = 49;

    private View contentView;
    private Context mContext;
    private boolean hasEditPic = true;//用于标志是否打开编辑功能，TRUE为打开
    /**
     * Starts at 3 and drops by the size of each batch picked, floored at 0. After either pager
     * returns a list, it is reset to the slot count minus the photo count.
     */
    private int numberToSelect = 3;//还可选择的图片个数
    private List<Integer> imgIds= Arrays.asList(R.id.img1,R.id.img2,R.id.img3);
    private ArrayList<String> selectPhotos = new ArrayList<>();

    public NormalUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addUploadView(context, numberToSelect);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,R.styleable.NormalUploadLayout);
        // Index 0 of the NormalUploadLayout styleable, default true; it picks the edit pager over
        // the plain photo pager for filled slots.
        hasEditPic = styledAttributes.getBoolean(0,true);
        styledAttributes.recycle();
    }

    private void addUploadView(Context context, int sum) {
        mContext = context;
        // Only 3 and 6 inflate a layout, and the constructor always passes 3.
        if(sum == 3){
            contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_upload_normal_widget_4_device_warning, this, false);
        }else if(sum == 6){
            contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_upload_normal_widget_6, this, false);
        }
        addView(contentView);
        for(int id : imgIds){
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A slot index at or past the photo count is an empty slot or the add slot. For example,
        // with one photo, tapping img2 (index 1) opens the picker and tapping img1 opens a pager
        // at 0.
        int position = imgIds.indexOf(view.getId());
        if(position >= selectPhotos.size()){
            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
            // Limits the picker to the number of slots still free.
            intent.setPhotoCount(numberToSelect);
            intent.putExtra("show_delete",false);
            UIHelper.jumpForResult(mContext,intent,REQUEST_SELECT);
        }else{
            if (hasEditPic){
                Intent intent = new Intent(mContext, EditImagePagerActivity.class);
                intent.putStringArrayListExtra("image_path_list", getImagePaths());
                intent.putExtra("index", position);
                UIHelper.jumpForResult(mContext, intent, REQUEST_PHOTO_PAGER);
            } else {
                Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                intent.putExtra("current_item", position);
                intent.putStringArrayListExtra("photos",getImagePaths());
                intent.putExtra("show_delete",true);
                UIHelper.jumpForResult(mContext,intent,REQUEST_PHOTO_EDIT);
            }
        }
    }


    public void onActvityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> arrayList =null;
        if (data != null) {
            arrayList = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
        switch (requestCode) {
            case REQUEST_SELECT:
                if(ListUtils.isListEmpty(arrayList)){
                    return;
                }
                // Example: with one photo and numberToSelect at 2, picking two photos appends both
                // and leaves 0.
                selectPhotos.addAll(arrayList);
                numberToSelect = numberToSelect - arrayList.size();
                if(numberToSelect < 0){
                    numberToSelect = 0;
                }
                setImages();
                break;
            case REQUEST_PHOTO_EDIT:
                // The pager returns the whole list after deletions, so it replaces the list. Here
                // the remaining count is recomputed from the slot count and the returned list.
                selectPhotos.clear();
                if (arrayList != null) {
                    selectPhotos.addAll(arrayList);
                    numberToSelect = imgIds.size() - selectPhotos.size();
                }
                setImages();
                break;
            case REQUEST_PHOTO_PAGER:
                // The edit pager returns its paths under image_path_list, not SELECTED_PHOTOS, so
                // the list is read again from data; with no data the selection ends up empty.
                selectPhotos.clear();
                if (data != null) {
                    arrayList = data.getStringArrayListExtra("image_path_list");
                    if(arrayList != null){
                        selectPhotos.addAll(arrayList);
                        numberToSelect = imgIds.size() - selectPhotos.size();
                    }
                }
                setImages();
                break;
            default:
                break;
        }
    }

    private void setImages() {

        ImageView img1 = (ImageView) contentView.findViewById(R.id.img1);
        ImageView img2 = (ImageView) contentView.findViewById(R.id.img2);
        ImageView img3 = (ImageView)contentView.findViewById(R.id.img3);

        // The slot right after the last photo shows the add icon and any later slot is hidden. For
        // example, with one photo img1 gets the photo, img2 shows the add icon and img3 is
        // invisible.
        if(selectPhotos.size() == 0){
            img1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
        }else if(selectPhotos.size() == 1){
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.INVISIBLE);
            img2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }else if(selectPhotos.size() == 2){
            img3.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            img3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }else if(selectPhotos.size() == 6){
            img3.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
        }else{
            img3.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
        }

        for (int i = 0 ; i < 3;i++ ){
            ImageView img = (ImageView) contentView
                    .findViewById(imgIds.get(i));
            if (i < selectPhotos.size()) {
                // Glide loads a 10% size thumbnail first, then the full image center-cropped into
                // the slot.
                Glide.with(mContext)
                        .load(selectPhotos.get(i))
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(img);
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by a caller alter what
     * setImages shows next.
     */
    public ArrayList<String> getImagePaths(){
        return selectPhotos;
    }
}
