/*
 * Rebuilds the list of saved accounts from AccountHistoryManager on every resume, marking the
 * signed-in account and making every other row tappable. A tap logs in with that entry's stored
 * name and password in password mode. On success, both the old and the new account are recorded,
 * and the new session is written to LMManagerSharePref and Server.I. The app then restarts at
 * HomeActivity in a fresh task. A reply with an empty token leaves everything unchanged.
 */
package com.braberel.manager.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;
import cn.jpush.android.api.JPushInterface;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseTitleLoadViewActivity;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.core.util.LeaderCommunityManager;
import com.braberel.manager.model.bean.SignInfoBean;
import com.braberel.manager.model.bean.UserTypeEnum;
import com.braberel.manager.retrofit.service.MainService;
import com.braberel.manager.ui.home.HomeActivity;
import com.braberel.manager.ui.user.SignInCopyActivity;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.ToastUtils;
import com.braberel.manager.uitls.Utils;
import com.bumptech.glide.Glide;
import com.wi.share.xiang.yuan.Server;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 切换账号：列出本机登录过的账号，点一个就用它记下的密码登录；也可添加账号
 */
public class SwitchAccountActivity extends BaseTitleLoadViewActivity {

    private LinearLayout accountList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_switch_account;
    }

    @Override
    protected String getTitleString() {
        return "切换账号";
    }

    @Override
    protected void setContent() {
        accountList = findViewById(R.id.ll_account_list);
        // The sign-in page opens over this one, so onResume redraws the list when it returns.
        findViewById(R.id.tv_add_account).setOnClickListener(v ->
                startActivity(new Intent(mContext, SignInCopyActivity.class).putExtra("AddAccount", true)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAccounts();
    }

    private void showAccounts() {
        // Cleared first because this runs on every resume and would otherwise stack duplicate
        // rows.
        accountList.removeAllViews();
        String current = LMManagerSharePref.getLoginUsername();
        for (final AccountHistoryBean account : AccountHistoryManager.getInstance().getAccounts()) {
            View item = getLayoutInflater().inflate(R.layout.item_switch_account, accountList, false);
            Glide.with(this).load(account.getUserImgUrl()).placeholder(R.drawable.default_head_img)
                    .error(R.drawable.default_head_img).into((ImageView) item.findViewById(R.id.iv_account_avatar));
            ((TextView) item.findViewById(R.id.tv_account_name)).setText(account.getUserName());
            boolean isCurrent = TextUtils.equals(current, account.getUserName());
            item.findViewById(R.id.tv_account_current).setVisibility(isCurrent ? View.VISIBLE : View.GONE);
            // The signed-in account gets no listener, so it cannot be switched to.
            if (!isCurrent) {
                item.setOnClickListener(v -> switchTo(account));
            }
            accountList.addView(item);
        }
    }

    private void switchTo(final AccountHistoryBean account) {
        Map<String, String> param = new HashMap<>();
        param.put("username", account.getUserName());
        param.put("password", account.getPassword());
        param.put("mode", "password");
        // Shown before the request; onEnd dismisses it whatever the outcome.
        final Dialog dialog = DialogManager.showDialogNew(mContext, R.string.logining);
        AdvancedRetrofitHelper.enqueue(mContext, RetrofitManager.createService(MainService.class).login(param),
                new SimpleRetrofitCallback<SimpleResp<SignInfoBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<SignInfoBean>> call, SimpleResp<SignInfoBean> response) {
                        SignInfoBean info = response.getData();
                        // No data or an empty token returns without saving, navigating or showing
                        // a message.
                        if (info == null || TextUtils.isEmpty(info.getToken())) {
                            return;
                        }
                        // the account signed in until now stays in the list
                        AccountHistoryManager.getInstance().saveAccount(account);
                        // Both saves must come before saveSignInfo. saveAccount reads the
                        // still-current login name as the account being left. After saveSignInfo
                        // that name would equal the new one, so saveAccount would return false and
                        // the old account would not be kept. This second save replaces the tapped
                        // entry with the avatar URL from the reply.
                        AccountHistoryManager.getInstance().saveAccountFinal(
                                new AccountHistoryBean(account.getUserName(), account.getPassword(), info.getUserImgUrl()));
                        saveSignInfo(account, info);
                        // NEW_TASK with CLEAR_TASK drops every activity of the old session, this
                        // one included.
                        startActivity(new Intent(mContext, HomeActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }

                    @Override
                    public void onError(Call<SimpleResp<SignInfoBean>> call, String errCode, String errMsg) {
                        ToastUtils.showTextToast(mContext, errMsg);
                    }

                    @Override
                    public void onEnd(Call<SimpleResp<SignInfoBean>> call) {
                        DialogManager.dismiss(dialog);
                    }
                });
    }

    /** 与登录页登录成功后相同：保存登录信息，绑定推送别名，清掉上一个用户的本地数据 */
    private void saveSignInfo(AccountHistoryBean account, SignInfoBean info) {
        // Password mode here lets a later saveAccount keep this password when the user switches
        // away.
        LMManagerSharePref.putLoginMode("password");
        LMManagerSharePref.putLoginUserName(account.getUserName());
        LMManagerSharePref.putLoginPassword(account.getPassword());
        LMManagerSharePref.putToken(info.getToken());
        // The token and user type also go to Server.I, not only to the preferences.
        Server.I.setToken(info.getToken());
        Server.I.setUserType(info.getUserType());
        LMManagerSharePref.clearBuildRoomCache();
        if (UserTypeEnum.isLeader(info.getUserType())) {
            // The org id is stored as the web region only for leader user types.
            LMManagerSharePref.putWebRegionid(mContext, info.getOrgId());
        }
        Utils.clearJPushLinkResult();
        LMManagerSharePref.putAlisa(info.getAlias());
        LMManagerSharePref.putUserType(String.valueOf(info.getUserType()));
        LMManagerSharePref.putUserName(info.getUserName());
        LMManagerSharePref.putUserId(info.getUserId());
        LMManagerSharePref.putUserPhone(info.getUserPhone());
        LMManagerSharePref.putDefCommunityId(info.getDefCommunityId());
        LMManagerSharePref.putOrgId(info.getOrgId());
        LMManagerSharePref.putUserImgUrl(info.getUserImgUrl());
        LMManagerSharePref.putUserIsSystemAdded(info.getIsSystemAdded());
        // The alias is set with sequence 1 to the alias from the login reply.
        JPushInterface.setAlias(mContext, 1, info.getAlias());
        Utils.clearDbs();
        LeaderCommunityManager.INSTANCE.removeCommunityId();
    }
}
