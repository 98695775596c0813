/*
 * Builds the personal "mine" tab. setContent binds the layout views, pads the title bar for the
 * status bar, starts three independent network requests, wires click handling, and subscribes to
 * avatar-change events so the user card refreshes after edits made elsewhere. Each request writes
 * its result straight into a view in its own success callback, so the three can complete in any
 * order. Every tap goes through one onClick switch, which either opens another screen or, for
 * logout, asks for confirmation first. The event subscription is kept in the inherited
 * compositeDisposable rather than discarded.
 */
package com.braberel.manager.ui.home.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.bumptech.glide.Glide;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.ui.home.mine.api.MineApiService;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchFinishedTaskCount;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo;
import com.braberel.manager.ui.mine.MineActivity;
import com.braberel.manager.ui.mine.event.UserAvatarChangeEvent;
import com.braberel.manager.ui.settings.MyInviteCodeActivity;
import com.braberel.manager.ui.settings.SettingsActivity;
import com.braberel.manager.ui.settings.UploadListActivity;
import com.braberel.manager.uitls.BuriedPointUtils;
import com.braberel.manager.uitls.RxBus;
import com.braberel.manager.uitls.UIHelper;
import com.braberel.manager.uitls.Utils;
import com.braberel.manager.view.CircleImageView;
import com.wi.share.common.ui.utils.DisplayHelper;
import com.wishare.butlerforyuanyang.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import retrofit2.Call;

public class MineHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in setContent. Every load method calls through it, so no load may run before
     * setContent has assigned it.
     */
    private MineApiService apiService;
    private RelativeLayout rl_title_main;
    private LinearLayout layout_user_info, layout_wait_upload, layout_qr_code, layout_setting;
    private CircleImageView iv_user_avatar;
    private TextView tv_nickname, tv_finish_task, tv_login_out;

    @Override
    protected int getLayoutResId() {
        return com.braberel.manager.R.layout.fragment_home_mine;
    }

    @Override
    protected void setContent() {
        // The service has to exist before loadData below enqueues calls through it.
        apiService = RetrofitManager.createService(MineApiService.class);
        // Only this lookup uses the imported R class; every other lookup names
        // com.braberel.manager.R explicitly.
        rl_title_main = (RelativeLayout)rootView.findViewById(R.id.rl_title_main);
        layout_user_info = (LinearLayout)rootView.findViewById(com.braberel.manager.R.id.layout_user_info);
        iv_user_avatar = (CircleImageView) rootView.findViewById(com.braberel.manager.R.id.iv_user_avatar);
        tv_nickname = (TextView) rootView.findViewById(com.braberel.manager.R.id.tv_nickname);
        tv_finish_task = (TextView) rootView.findViewById(com.braberel.manager.R.id.tv_finish_task);
        layout_wait_upload = (LinearLayout)rootView.findViewById(com.braberel.manager.R.id.layout_wait_upload);
        layout_qr_code = (LinearLayout)rootView.findViewById(com.braberel.manager.R.id.layout_qr_code);
        layout_setting = (LinearLayout)rootView.findViewById(com.braberel.manager.R.id.layout_setting);
        tv_login_out = (TextView) rootView.findViewById(com.braberel.manager.R.id.tv_login_out);

        // 实现沉浸式状态栏,处理padding
        int statusBarHeight = DisplayHelper.getStatusBarHeight(getActivity());
        // The top padding equals the status bar height, so the title bar's contents start below
        // the status bar instead of under it; the other three sides are set to zero.
        rl_title_main.setPadding(0, statusBarHeight, 0, 0);

        // onClick never reads the loaded data, so every menu item works even if some or all of
        // these requests fail.
        loadData();
        initListener();

        // The event's contents are ignored. Each UserAvatarChangeEvent, delivered on the main
        // thread, triggers a fresh getUserInfo request that redraws both avatar and nickname.
        compositeDisposable.add(RxBus.getInstance()
                .toFlowable(UserAvatarChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserAvatarChangeEvent>() {
                    @Override
                    public void accept(UserAvatarChangeEvent userAvatarChangeEvent) throws Exception {
                        // 更新用户头像和昵称
                        loadUserData();
                    }
                }));
    }

    /**
     * Fires three requests with no ordering between them. If one fails, the others still update
     * their views, and this class leaves the failed one's views untouched.
     */
    private void loadData() {
        // 获取个人信息
        loadUserData();
        // 获取完成的任务数
        loadCompletedTaskNumber();
        // 获取是否显示生成物业人员邀请码权限
        loadCommonAuth();
    }

    private void loadUserData() {
        // On success the avatar URL from getHeadPicName is loaded with default_avatar as both
        // placeholder and error image, so an unloadable URL still shows the default picture;
        // dontAnimate turns off the transition animation.
        AdvancedRetrofitHelper.enqueue(mContext, apiService.getUserInfo(),
                new SimpleRetrofitCallback<SimpleResp<WorkbenchUserInfo>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<WorkbenchUserInfo>> call, SimpleResp<WorkbenchUserInfo> response) {
                        WorkbenchUserInfo data = response.getData();
                        // 加载用户头像
                        Glide.with(mContext)
                                .load(data.getHeadPicName())
                                .placeholder(com.braberel.manager.R.drawable.default_avatar)
                                .error(com.braberel.manager.R.drawable.default_avatar)
                                .dontAnimate()
                                .into(iv_user_avatar);
                        // 加载用户昵称
                        tv_nickname.setText(data.getUserName());
                    }

                    @Override
                    public void onError(Call<SimpleResp<WorkbenchUserInfo>> call, String code, String msg) {
                        // Error handling is left entirely to SimpleRetrofitCallback, so the avatar
                        // and nickname keep whatever they showed before.
                        super.onError(call, code, msg);
                    }
                });
    }

    private void loadCompletedTaskNumber() {
        AdvancedRetrofitHelper.enqueue(mContext, apiService.getFinishTaskCount(),
                new SimpleRetrofitCallback<SimpleResp<WorkbenchFinishedTaskCount>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<WorkbenchFinishedTaskCount>> call, SimpleResp<WorkbenchFinishedTaskCount> response) {
                        WorkbenchFinishedTaskCount data = response.getData();
                        // %d formats the integer count, for example a finishCount of 7 gives
                        // "今日处理任务7".
                        tv_finish_task.setText(String.format("今日处理任务%d", data.getFinishCount()));
                    }

                    @Override
                    public void onError(Call<SimpleResp<WorkbenchFinishedTaskCount>> call, String code, String msg) {
                        super.onError(call, code, msg);
                    }
                });
    }

    private void loadCommonAuth() {
        AdvancedRetrofitHelper.enqueue(mContext, apiService.getCommonAuth(),
                new SimpleRetrofitCallback<SimpleResp<WorkbenchCommonAuth>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<WorkbenchCommonAuth>> call, SimpleResp<WorkbenchCommonAuth> response) {
                        WorkbenchCommonAuth data = response.getData();
                        // Both branches set visibility explicitly, so the invite-code row follows
                        // the latest permission result whatever state the layout started in. If
                        // this request fails, the row keeps its layout visibility.
                        if (data.isInvite()) {
                            layout_qr_code.setVisibility(View.VISIBLE);
                        }else {
                            layout_qr_code.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call<SimpleResp<WorkbenchCommonAuth>> call, String code, String msg) {
                        super.onError(call, code, msg);
                    }
                });
    }

    /**
     * The fragment itself listens to all five views, so every tap on them lands in onClick below.
     */
    private void initListener() {
        layout_user_info.setOnClickListener(this);
        layout_wait_upload.setOnClickListener(this);
        layout_qr_code.setOnClickListener(this);
        layout_setting.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
    }

    /**
     * The avatar, to-upload and logout items log a tracking event before acting; invite code and
     * settings do not. Invite code opens through MyInviteCodeActivity's own start helper. The
     * others build an explicit Intent and pass it to UIHelper.jump.
     */
    @Override
    public void onClick(View v) {
        // Ids are matched against the com.braberel.manager R class; views found through another R
        // class must resolve to the same ids for these cases to match.
        switch (v.getId()) {
            case com.braberel.manager.R.id.layout_user_info:
                // 进入个人中心页面
                BuriedPointUtils.onEvent(mContext, "workbench_menu_avatar_click");
                Intent intentUser = new Intent(mContext, MineActivity.class);
                UIHelper.jump(mContext, intentUser);
                break;
            case com.braberel.manager.R.id.layout_wait_upload:
                // 待上传
                BuriedPointUtils.onEvent(mContext, "workbench_menu_toupload_click");
                Intent intentUpload = new Intent(mContext, UploadListActivity.class);
                UIHelper.jump(mContext, intentUpload);
                break;
            case com.braberel.manager.R.id.layout_qr_code:
                // 生成物业人员邀请码
                MyInviteCodeActivity.start(mContext);
                break;
            case com.braberel.manager.R.id.layout_setting:
                // 跳转至系统设置
                Intent intent = new Intent(mContext, SettingsActivity.class);
                UIHelper.jump(mContext, intent);
                break;
            case com.braberel.manager.R.id.tv_login_out:
                // 退出登录
                BuriedPointUtils.onEvent(mContext, "workbench_menu_logout_click");
                // Logout takes two steps. The tracking event above is sent when the item is
                // tapped, before confirmation, so it is recorded even when the user then cancels.
                // Only the positive button calls Utils.returnSign. The negative button has a null
                // listener, which just closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle(com.braberel.manager.R.string.universal_alert_dialog_title)
                        .setMessage(com.braberel.manager.R.string.home_drawer_logout_dialog_message)
                        .setNegativeButton(com.braberel.manager.R.string.cancel, null)
                        .setPositiveButton(com.braberel.manager.R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.returnSign(mContext);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }
}
