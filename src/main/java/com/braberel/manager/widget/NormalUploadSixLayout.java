/*
 * Shows up to six photo slots, each holding either a picked photo loaded with Glide or the add
 * icon at the first free position. A tap on a slot at or past the photo count asks for the camera
 * permission through AndPermission and starts the camera. A tap on a filled slot opens the image
 * editor pager or the photo pager, chosen by the hasEditPic attribute. The hosting Activity must
 * forward its results to onActvityResult, which merges or replaces the paths in selectPhotos and
 * redraws the slots through setImages. The context given to the constructor must be an Activity,
 * since the camera is started from it.
 */
package com.braberel.manager.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.braberel.manager.R;
import com.braberel.manager.uitls.ListUtils;
import com.braberel.manager.uitls.UIHelper;
import com.uama.library.imageeditor.EditImagePagerActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.ImageCaptureManager;

public class NormalUploadSixLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Request codes that onActvityResult switches on; REQUEST_SELECT is public, so a caller can
     * start its own picker with it and return the paths under the SELECTED_PHOTOS extra.
     */
    public static final int REQUEST_SELECT = 41;
    private static final int REQUEST_PHOTO_PAGER = 48;
    private static final int REQUEST_PHOTO_EDIT = 49;
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x001;
    private static final int REQUEST_CODE_SETTING_FOR_CAMERA_PERMISSION = 0x003;

    private Context mContext;
    private View contentView;
    private boolean hasEditPic = true;
    /**
     * Count of free slots; it starts at six and drops by each added batch, clamped at zero for
     * camera and picker results.
     */
    private int numberToSelect = 6;
    /**
     * Slot view ids in display order; the index of a tapped view's id in this list is the slot
     * position used by onClick and setImages.
     */
    private List<Integer> imgIds = Arrays.asList(R.id.img1, R.id.img2 ,R.id.img3, R.id.img4, R.id.img5, R.id.img6);
    /**
     * Paths shown in the slots, index i in slot i; setImages(list) replaces this reference with
     * the list it is given, and getImagePaths hands it out directly.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    /**
     * Built again on each granted camera permission and kept, so the camera result can read the
     * path of the photo it was told to write.
     */
    private ImageCaptureManager captureManager;

    /**
     * Guards against launching the camera flow twice from quick taps. It is set back to true only
     * once the camera intent has been started or the permission is denied.
     */
    private boolean isClick = true;

    public NormalUploadSixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addUploadView(context);
        // The first attribute of the NormalUploadLayout styleable becomes hasEditPic, defaulting
        // to true; recycle must come after the read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalUploadLayout);
        hasEditPic = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }

    private void addUploadView(Context context) {
        this.mContext = context;
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this layout's only child.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_upload_normal_widget_6, this, false);
        addView(contentView);

        // Every slot shares this one listener; onClick tells the slots apart by view id.
        for(int i : imgIds) {
            contentView.findViewById(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // With two photos, a tap on index 2 (the add icon) is not below the size and starts the
        // camera flow, while index 0 or 1 opens a pager at that photo; taps on empty slots past
        // the add icon count as add taps too.
        int position = imgIds.indexOf(v.getId());
        if (position >= selectPhotos.size()) { //click on add button
            //判断是否具有拍照权限
            if (isClick) {
                // Cleared before the asynchronous permission request, so further taps are ignored
                // until a callback sets it back.
                isClick = false;
                requestCameraPermissionForTakingPhoto();
            }
        } else if(hasEditPic){
            Intent intent = new Intent(mContext, EditImagePagerActivity.class);
            // The editor gets the live path list and the tapped index, and answers under
            // REQUEST_PHOTO_PAGER, whose result replaces the whole list.
            intent.putStringArrayListExtra("image_path_list", getImagePaths());
            intent.putExtra("index", position);
            UIHelper.jumpForResult(mContext, intent, REQUEST_PHOTO_PAGER);
        } else { //查看图片
            Intent intent = new Intent(mContext, PhotoPagerActivity.class);
            intent.putExtra("current_item", position);
            intent.putStringArrayListExtra("photos", getImagePaths());
            // show_delete lets the viewer remove photos; its answer arrives under
            // REQUEST_PHOTO_EDIT and replaces the list with the SELECTED_PHOTOS extra.
            intent.putExtra("show_delete", true);
            UIHelper.jumpForResult(mContext, intent, REQUEST_PHOTO_EDIT);
        }
    }

    /**
     * The host must call this with each activity result; unknown request codes fall through the
     * switch untouched. selectList is read from SELECTED_PHOTOS up front and stays null when data
     * is null.
     */
    public void onActvityResult(int requestCode, int resultCode, Intent data) {
        List<String> selectList = null;
        if(data != null) {
            selectList = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                // The photo path has to come from the same captureManager that built the camera
                // intent; a screen recreated meanwhile has none, and the photo is not added.
                if (resultCode == Activity.RESULT_OK && captureManager != null) {
                    captureManager.galleryAddPic();
                    // The capture path becomes a one-item batch, so it goes through the same
                    // append and clamp steps as a picker result.
                    String filePath = captureManager.getCurrentPhotoPath();
                    selectList = new ArrayList<>();
                    selectList.add(filePath);
                    if(!ListUtils.isListEmpty(selectList)) {
                        selectPhotos.addAll(selectList);
                        numberToSelect -= selectList.size();
                        if(numberToSelect < 0) {
                            numberToSelect = 0;
                        }
                        setImages(selectPhotos);
                    }
                }
                break;
            // Picker results are appended, not replaced; an empty or missing list leaves the
            // photos and slots as they were.
            case REQUEST_SELECT: //select pictures from phone
                if(!ListUtils.isListEmpty(selectList)) {
                    selectPhotos.addAll(selectList);
                    // Example: with 4 free slots and 6 paths returned, the count becomes -2 and
                    // the clamp stores 0.
                    numberToSelect -= selectList.size();
                    if(numberToSelect < 0) {
                        numberToSelect = 0;
                    }
                    setImages(selectPhotos);
                }
                break;

            case REQUEST_PHOTO_PAGER:
                // Cleared even when no data came back, so an editor that returns nothing leaves
                // the widget with no photos and the add icon in the first slot.
                selectPhotos.clear();
                if (data != null) {
                    List<String> paths = data.getStringArrayListExtra("image_path_list");
                    if(paths != null) {
                        selectPhotos.addAll(paths);
                        numberToSelect -= paths.size();
                    }
                }
                setImages(selectPhotos);
                break;

            case REQUEST_PHOTO_EDIT:

                // Same replace-all rule as the editor result, but taken from the SELECTED_PHOTOS
                // list.
                selectPhotos.clear();
                if(selectList != null) {
                    selectPhotos.addAll(selectList);
                    numberToSelect -= selectList.size();
                }
                setImages(selectPhotos);

                break;
        }
    }

    /**
     * Redraws from the current list without replacing it, using the camare_icon drawables for the
     * first three slots and the add icon for the last three (all three at once when three photos
     * are set). Unlike setImages(list), it clears no slots past the add slot, so images drawn
     * there earlier stay.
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
        }else if(selectPhotos.size() == 1) {
            img2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.camare_icon2));
        } else  if (selectPhotos.size() == 2) {
            img3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.camare_icon2));
        } else  if (selectPhotos.size() == 3) {
            img4.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
            img5.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
            img6.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }  else  if (selectPhotos.size() == 4) {
            img5.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }  else  if (selectPhotos.size() == 5) {
            img6.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }

        for (int i=0;i<6;i++){
            ImageView img = (ImageView) contentView.findViewById(imgIds.get(i));
            if(i < selectPhotos.size()) {
                Glide.with(mContext)
                        .load(selectPhotos.get(i))
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(img);
            }
        }
    }

    /**
     * Takes the given list as the backing list, with no copy, so later changes the caller makes to
     * it show up here. Only the add icon for the first empty slot is set. Slots after it are
     * cleared.
     */
    public void setImages(ArrayList<String> list) {
        this.selectPhotos = list;
        ImageView img1 = (ImageView) contentView.findViewById(R.id.img1);
        ImageView img2 = (ImageView) contentView.findViewById(R.id.img2);
        ImageView img3 = (ImageView) contentView.findViewById(R.id.img3);
        ImageView img4 = (ImageView) contentView.findViewById(R.id.img4);
        ImageView img5 = (ImageView) contentView.findViewById(R.id.img5);
        ImageView img6 = (ImageView) contentView.findViewById(R.id.img6);

        // The size alone picks the slot for the add icon: with two photos img3 gets it, and with
        // six no slot does.
        if (selectPhotos.size() == 0) {
            img1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }else if(selectPhotos.size() == 1) {
            img2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else  if (selectPhotos.size() == 2) {
            img3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        } else  if (selectPhotos.size() == 3) {
            img4.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }  else  if (selectPhotos.size() == 4) {
            img5.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }  else  if (selectPhotos.size() == 5) {
            img6.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_report_add));
        }

        // Photos load asynchronously with a 10% thumbnail first; slots after the add slot are
        // cleared here.
        for (int i=0;i<6;i++){
            ImageView img = (ImageView) contentView.findViewById(imgIds.get(i));
            if(i < selectPhotos.size()) {
                Glide.with(mContext)
                        .load(selectPhotos.get(i))
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(img);
            } else if (i > selectPhotos.size()) {
                img.setImageDrawable(null);
            }
        }
    }

    /**
     * Returns the live list, not a copy; both pager intents receive it, and changes made through
     * it show up on the next redraw.
     */
    public ArrayList<String> getImagePaths() {
        return selectPhotos;
    }

    //获取拍照权限
    private void requestCameraPermissionForTakingPhoto() {
        // Only CAMERA is requested. On grant a new capture manager is built and the camera
        // started; on denial isClick is reset so the add slot responds again.
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.CAMERA) //只获取相机权限
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        captureManager = new ImageCaptureManager(mContext);
                        goTakingPhoto();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isClick = true;
                    }
                })
                .start();
    }

    //启动拍照界面
    private void goTakingPhoto() {
        try {
            // dispatchTakePictureIntent can throw IOException; then the camera is not started, the
            // trace is printed and isClick keeps its false value.
            Intent intent = captureManager.dispatchTakePictureIntent();
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            isClick = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //跳转设置界面
    private void showGoSettingToEnableCameraPermissionDialog() {
        // Offers to open the app's permission settings page; its return arrives under
        // REQUEST_CODE_SETTING_FOR_CAMERA_PERMISSION, for which onActvityResult has no case.
        // Cancel only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.picker_permission_request_dialog_title)
                .setMessage(R.string.picker_take_photo_need_camera_permission)
                .setPositiveButton(R.string.picker_go_authorize_permissions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(mContext)
                                .runtime()
                                .setting()
                                .start(REQUEST_CODE_SETTING_FOR_CAMERA_PERMISSION);
                    }
                })
                .setNegativeButton(R.string.picker_cancel, (DialogInterface.OnClickListener) null)
                .show();
    }
}
