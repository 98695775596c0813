/*
 * Shows six image slots where the user picks up to six photos, then views or edits them. Taps go
 * through onClick, which starts either a photo picker or a pager screen with a request code. The
 * results must be passed back into onActvityResult, which rebuilds selectPhotos, updates the
 * remaining count numberToSelect and redraws through setImages. selectPhotos is the one list
 * shared by the slots, the outgoing intents and getImagePaths.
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
import me.iwf.photopicker.utils.ImageCaptureManager;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 *  下面六个上传图片的区域
 */
public class WXNormalUploadSixLayout extends LinearLayout implements View.OnClickListener {
    private View contentView;
    private Context mContext;

    /**
     * Chooses which viewer a tap on a filled slot opens: EditImagePagerActivity when true,
     * PhotoPagerActivity otherwise. It is set from the layout attribute in the constructor and
     * defaults to true.
     */
    private boolean hasEditPic = true;
    /**
     * Request codes passed to UIHelper.jumpForResult; the switch in onActvityResult branches on
     * these values and on REQUEST_SELECT.
     */
    private static final int REQUEST_PHOTO_PAGER = 48;
    private static final int REQUEST_PHOTO_EDIT = 49;

    private static final int REQUEST_CODE_SETTING_FOR_CAMERA_PERMISSION = 3;

    //评论图片。只能选择六张
    public static final int REQUEST_SELECT = 41;
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    /**
     * How many more photos the picker may return. It starts at six and the result handling keeps
     * it within 0 to 6, e.g. after picking 2 it becomes 4.
     */
    private int numberToSelect = 6;
    /**
     * Slot order: position i in this list is the slot that shows selectPhotos.get(i), and onClick
     * maps a tapped view back to i with indexOf.
     */
    private List<Integer> imgIds = Arrays.asList(R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6);
    private ImageCaptureManager captureManager;
    /**
     * Paths of the chosen photos in slot order; setImages(ArrayList) replaces this reference with
     * the list it is given.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private boolean isClick = true;

    public WXNormalUploadSixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addUploadView(context);
        // Attributes are read after the views are inflated, which is harmless because hasEditPic
        // is only read on click. Index 0 is the first attribute of the NormalUploadLayout
        // styleable, and the TypedArray must be recycled after use.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalUploadLayout);
        hasEditPic = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }

    private void addUploadView(Context context) {
        this.mContext = context;
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes a
        // child of this layout.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_upload_normal_widget_6, this, false);
        addView(contentView);
        // All six slots share this view as listener; onClick tells them apart by id.
        for (int id : imgIds) {
            (contentView.findViewById(id)).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Position of the tapped slot, 0 to 5.
        int index = imgIds.indexOf(v.getId());
        // A slot at or after the photo count is empty, so it opens the picker. With 2 photos,
        // tapping img3 (index 2) or img5 (index 4) picks more, while img2 (index 1) opens the
        // viewer on the second photo.
        if (index >= selectPhotos.size()) {
            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
            // Caps the picker at the remaining free slots.
            intent.setPhotoCount(numberToSelect);
            intent.putExtra("show_delete", false);
            UIHelper.jumpForResult(mContext, intent, REQUEST_SELECT);
        } else {
            if (hasEditPic) {
                Intent intent = new Intent(mContext, EditImagePagerActivity.class);
                // Both viewers receive the live path list and the tapped index, so they open on
                // that photo.
                intent.putStringArrayListExtra("image_path_list", getImagePaths());
                intent.putExtra("index", index);
                UIHelper.jumpForResult(mContext, intent, REQUEST_PHOTO_PAGER);
            } else {
                Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                intent.putExtra("current_item", index);
                intent.putStringArrayListExtra("photos", getImagePaths());
                intent.putExtra("show_delete", true);
                UIHelper.jumpForResult(mContext, intent, REQUEST_PHOTO_EDIT);
            }
        }
    }

    /**
     * Not an Android callback: the owner that receives the activity result must pass it in here,
     * with the same requestCode values that onClick started with.
     */
    public void onActvityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> list = null;
        if (data != null) {
            // The picker and PhotoPagerActivity return paths under this key; the list stays null
            // when no data came back.
            list = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
        switch (requestCode) {
            case REQUEST_PHOTO_PAGER:
                // Clears before reading the result, so a result without data leaves no photos, and
                // the redraw puts the add icon in img1.
                selectPhotos.clear();
                if (data != null) {
                    ArrayList<String> list2 = data.getStringArrayListExtra("image_path_list");
                    if (list2 != null) {
                        selectPhotos.addAll(list2);
                        //还能选择的图片数
                        numberToSelect = Math.max(0, imgIds.size() - selectPhotos.size());
                    }
                }
                setImages(selectPhotos);
                break;
            case REQUEST_PHOTO_EDIT:
                selectPhotos.clear();
                if (list != null) {
                    selectPhotos.addAll(list);
                    // Same recount as above: 4 returned paths leave 6 - 4 = 2 to pick.
                    numberToSelect = Math.max(0, imgIds.size() - selectPhotos.size());
                }
                setImages(selectPhotos);
                break;
            case REQUEST_SELECT:
                // New picks are appended to the existing ones; an empty or null list changes
                // nothing and skips the redraw.
                if (!ListUtils.isListEmpty(list)) {
                    selectPhotos.addAll(list);
                    // Subtracts rather than recounting, e.g. 4 remaining minus 3 picked leaves 1.
                    // The clamp keeps it from going below zero.
                    numberToSelect -= list.size();
                    if (numberToSelect < 0) {
                        numberToSelect = 0;
                    }
                    setImages(selectPhotos);
                }
                break;
        }
    }

    /**
     * Redraws from the current selectPhotos without clearing any slot. The placeholder drawn
     * depends on the count: with 3 photos img4 to img6 all get the add icon, and with 1 photo img2
     * gets the second camera icon.
     */
    public void setImages() {
        ImageView img1 = (ImageView) contentView.findViewById(R.id.img1);
        ImageView img2 = (ImageView) contentView.findViewById(R.id.img2);
        ImageView img3 = (ImageView) contentView.findViewById(R.id.img3);
        ImageView img4 = (ImageView) contentView.findViewById(R.id.img4);
        ImageView img5 = (ImageView) contentView.findViewById(R.id.img5);
        ImageView img6 = (ImageView) contentView.findViewById(R.id.img6);

        if (selectPhotos.size() == 0) {
            img1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.camare_icon1));
        } else if (selectPhotos.size() == 1) {
            img2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.camare_icon2));
        } else if (selectPhotos.size() == 2) {
            img3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.camare_icon2));
        } else if (selectPhotos.size() == 3) {
            img4.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
            img5.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
            img6.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else if (selectPhotos.size() == 4) {
            img5.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else if (selectPhotos.size() == 5) {
            img6.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }

        // Loads each chosen path into its slot; slots past the count keep whatever was drawn there
        // before.
        for (int i = 0; i < 6; i++) {
            ImageView imageView = contentView.findViewById(imgIds.get(i));
            if (i < selectPhotos.size()) {
                // thumbnail(0.1f) shows a tenth-size preview while the full image loads, and
                // centerCrop fills the slot.
                Glide.with(mContext).load(selectPhotos.get(i)).centerCrop().thumbnail(0.1f).into(imageView);
            }
        }

    }

    public void setImages(ArrayList<String> strings) {
        // Keeps the caller's list object as the shared selection, so later changes to either list
        // are seen through both.
        selectPhotos = strings;
        ImageView img1 = (ImageView) contentView.findViewById(R.id.img1);
        ImageView img2 = (ImageView) contentView.findViewById(R.id.img2);
        ImageView img3 = (ImageView) contentView.findViewById(R.id.img3);
        ImageView img4 = (ImageView) contentView.findViewById(R.id.img4);
        ImageView img5 = (ImageView) contentView.findViewById(R.id.img5);
        ImageView img6 = (ImageView) contentView.findViewById(R.id.img6);
        // Puts the add icon only in the first empty slot, e.g. 2 photos leave img3 as the add
        // button. Slots after that one are cleared.
        if (strings.size() == 0) {
            img1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else if (strings.size() == 1) {
            img2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else if (strings.size() == 2) {
            img3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else if (strings.size() == 3) {
            img4.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else if (strings.size() == 4) {
            img5.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else if (strings.size() == 5) {
            img6.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }

        // Index equal to the size is skipped, so the add icon drawn above survives. With six
        // photos no slot is skipped or cleared.
        for (int i = 0; i < 6; i++) {
            ImageView imageView = contentView.findViewById(imgIds.get(i));
            if (i < strings.size()) {
                Glide.with(mContext).load(strings.get(i)).centerCrop().thumbnail(0.1f).into(imageView);
            } else if (i > strings.size()) {
                imageView.setImageDrawable(null);
            }
        }

    }

    /**
     * Returns the live list, not a copy; onClick sends this same list to the viewers.
     */
    public ArrayList<String> getImagePaths() {
        return selectPhotos;
    }
}
