/*
 * Runs a sign-in screen where the user logs in with username and password, or with a phone number
 * and SMS code, or, when started with the "AddAccount" extra, adds another account to the saved
 * history. initView binds the views and prefills the last username and phone from
 * LMManagerSharePref, and initListener attaches the watchers and sends all clicks to onClick. In
 * onClick, loginType decides which form checkNull validates and what login sends. A successful
 * response runs login, then onLoginSuccess, then saveSignInfo, then goMainPage, which stores the
 * token and user data, updates the push alias and opens MainActivity before regionPermission
 * caches a permission URL. The countdown timer is shared by sendVerCode, the phone watcher and
 * onDestroy.
 */
package com.braberel.manager.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPStaticUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.braberel.manager.R;
import com.braberel.manager.R.id;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.core.util.LeaderCommunityManager;
import com.braberel.manager.model.bean.SignInfoBean;
import com.braberel.manager.model.bean.UserTypeEnum;
import com.braberel.manager.retrofit.service.MainService;
import com.braberel.manager.ui.account.AccountHistoryBean;
import com.braberel.manager.ui.account.AccountHistoryManager;
import com.braberel.manager.ui.allapps.utils.CommonUtils;
import com.braberel.manager.ui.findpsd.FindPassWordActivity;
import com.braberel.manager.ui.home.main.MainActivity;
import com.braberel.manager.uitls.Constant;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.uitls.SecureUtils;
import com.braberel.manager.uitls.ShortcutsUtils;
import com.braberel.manager.uitls.ToastUtils;
import com.braberel.manager.uitls.UIHelper;
import com.braberel.manager.uitls.Utils;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.PermissionDto;
import com.wi.share.xiang.yuan.manager.PermissionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 登录
 */
public class SignInCopyActivity extends BaseActivity {


    /**
     * Possible values of loginType: each one picks the visible form layout, the fields checkNull
     * validates, and the credentials and mode string passed to login.
     */
    public static final int LOGIN_PASSWORD = 0; //密码登录
    public static final int LOGIN_VERIFY = 1;   //验证码登录
    private ImageView iv_back, iv_checked;
    private LinearLayout layout_back, layout_checked, layout_privacy, layout_tips;
    private LinearLayout layout_login_by_password, layout_login_by_verify,
            layout_delete_username, layout_delete_password, layout_delete_phone, layout_delete_code;

    private EditText et_username, et_phone, et_password, et_verify_code;
    private TextView tv_title, tv_userText, tv_tips;
    private TextView tv_send_code, iv_mobile_text, tv_find_password, tv_login;
    private ImageView iv_mobile, iv_delete_username, iv_delete_password, iv_delete_code, iv_delete_phone;
    private int loginType = LOGIN_PASSWORD;
    /**
     * Agreement checkbox state, flipped by layout_checked; checkNull refuses to continue in either
     * mode while it is false.
     */
    private boolean isChecked = false;
    /**
     * Read from the "AddAccount" extra in initView; it changes the title and button text, makes
     * iv_back finish the screen, and makes login write the account to AccountHistoryManager before
     * and after the request.
     */
    boolean isAddAccount = false; // 是否是添加账号
    private AccountHistoryManager mAccountHistoryManager;
    private MainService mainService;
    /**
     * Filled from the login response; onLoginSuccess and saveSignInfo both read it and return
     * early when it is null.
     */
    private SignInfoBean signInfoBean;
    private static final String EXTRA_RELOGIN = "relogin";
    /**
     * Records which form the iv_mobile toggle last switched to; onClick flips it after every
     * iv_mobile click.
     */
    private Boolean is_mobile = false;

    /**
     * Launches this screen with the relogin extra set to true; UIHelper.jump performs the actual
     * start.
     */
    public static void relogin(Context context) {
        Intent intent = new Intent(context, SignInCopyActivity.class);
        intent.putExtra(EXTRA_RELOGIN, true);
        UIHelper.jump(context, intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView calls findViewById, and initListener must run
        // after initView because it dereferences the bound fields.
        setContentView(R.layout.activity_sign_in_new);
        initView();
        initImmersion();
        initListener();

    }

    private void initView() {
        // The service instance is used by both sendVerCode and login.
        mainService = RetrofitManager.createService(MainService.class);

        tv_title = findViewById(id.tv_title);
        layout_back = findViewById(id.layout_back);
        iv_back = findViewById(id.iv_back);
        // The back arrow starts hidden because the screen always opens on the password form.
        iv_back.setVisibility(View.GONE);
        layout_login_by_password = findViewById(id.layout_login_by_password);
        et_username = findViewById(id.et_username);
        layout_delete_username = findViewById(id.layout_delete_username);
        iv_delete_username = findViewById(id.iv_delete_username);
        et_password = findViewById(id.et_password);
        layout_delete_password = findViewById(id.layout_delete_password);
        iv_delete_password = findViewById(id.iv_delete_password);
        tv_find_password = findViewById(id.tv_find_password);

        layout_login_by_verify = findViewById(id.layout_login_by_verify);
        et_phone = findViewById(id.et_phone);
        layout_delete_code = findViewById(id.layout_delete_code);
        layout_delete_phone = findViewById(id.layout_delete_phone);
        iv_delete_phone = findViewById(id.iv_delete_phone);
        tv_send_code = findViewById(id.tv_send_code);
        et_verify_code = findViewById(id.et_verify_code);
        iv_delete_code = findViewById(id.iv_delete_code);

        layout_tips = findViewById(id.layout_tips);
        tv_tips = findViewById(id.tv_tips);
        layout_privacy = findViewById(id.layout_privacy);
        layout_checked = findViewById(id.layout_checked);
        iv_checked = findViewById(id.iv_checked);
        tv_userText = findViewById(id.tv_userText);

        tv_login = findViewById(id.tv_login);
        iv_mobile = findViewById(id.iv_mobile);
        iv_mobile_text = findViewById(id.iv_mobile_text);
        // The default is false, so an intent without the extra gives the normal login flow.
        isAddAccount = getIntent().getBooleanExtra("AddAccount", false);
        //判断是否是添加账号处理
        tv_title.setText("账号密码登录");
        if (isAddAccount) {
            //如果是才进行下面的操作
            tv_title.setText("添加账号");
            iv_mobile_text.setText("账号密码登录");
            tv_find_password.setVisibility(View.GONE);
            tv_login.setText("添加账号");
        }
        // The password form is always shown first, which matches the initial loginType of
        // LOGIN_PASSWORD.
        layout_login_by_password.setVisibility(View.VISIBLE);
        layout_login_by_verify.setVisibility(View.GONE);
        // The two clickable spans below use character offsets into this string: 7 to 13 covers
        // 《用户协议》 and 14 to 20 covers 《隐私政策》, with the end index exclusive, so both spans include
        // their book-title brackets.
        SpannableString spUserText = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        spUserText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Common params are built with the current time in epoch seconds, e.g. 12345678 ms
                // becomes "12345", and then joined as "?k=v&k=v&", so the fixed level=2&type=5
                // pair closes the query without a stray ampersand.
                Map<String, String> commonParams = Utils.getCommonParams(Long.toString(System.currentTimeMillis() / 1000));
                StringBuilder builder = new StringBuilder();
                builder.append("?");
                for (Map.Entry<String, String> entry : commonParams
                        .entrySet()) {
                    builder.append(entry.getKey()).append("=");
                    builder.append(commonParams.get(entry.getKey()));
                    builder.append("&");
                }
                builder.append("level=" + "2").append("&type=" + "5");
                Intent intentWeb = new Intent(SignInCopyActivity.this, CommonWebViewActivity.class);
                intentWeb.putExtra("title", "用户协议");
                intentWeb.putExtra("url", "https://webhost.example//h5/community/hybridH5/#/protocol" + builder);
                startActivity(intentWeb);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans override the draw state so the link text is blue with no underline
                // instead of the default link style.
                ds.setColor(getResources().getColor(R.color.color_txt_blue));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy span uses a fixed URL constant and, unlike the agreement span, adds no query
        // parameters.
        spUserText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intentWeb = new Intent(SignInCopyActivity.this, CommonWebViewActivity.class);
                intentWeb.putExtra("title", "隐私政策");
                intentWeb.putExtra("url", Constant.PRIVACY_URL);
                startActivity(intentWeb);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_txt_blue));
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_userText.setMovementMethod(LinkMovementMethod.getInstance());//不加这一行没有点击效果
        // The colour has zero alpha, so tapping a link leaves no visible highlight behind the
        // text.
        tv_userText.setHighlightColor(Color.parseColor("#00FFFFFF"));
        tv_userText.setText(spUserText);
        // Prefills the last saved username, puts the cursor at its end and moves focus to the
        // password field so the user only has to type the password.
        String userName = LMManagerSharePref.getLoginUsername();
        if (!CommonUtils.isEmpty(userName)) {
            et_username.setText(userName);
            et_username.setSelection(userName.length());
            et_password.requestFocus();
        }
        // A saved phone number also turns the send-code label to the active blue and shows the
        // clear icon straight away, without waiting for the watcher to fire.
        String phoneNum = LMManagerSharePref.getLoginPhoneNum();
        if (!TextUtils.isEmpty(phoneNum)) {
            et_phone.setText(phoneNum);
            et_phone.setSelection(phoneNum.length());
            et_phone.requestFocus();
            tv_send_code.setTextColor(Color.parseColor("#4285F4"));
            iv_delete_phone.setVisibility(View.VISIBLE);
        }
    }

    private void initImmersion() {
        ImmersionBar.with(this)
                .statusBarView(id.top_view)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    private void initListener() {
        // Each text watcher shows its field's clear icon only while the field is non-empty, and
        // the matching focus listener hides the icon whenever the field loses focus, so at most
        // the focused field shows one.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String userName = editable.toString();
                if (CommonUtils.isEmpty(userName)) {
                    iv_delete_username.setVisibility(View.GONE);
                } else {
                    iv_delete_username.setVisibility(View.VISIBLE);
                }
            }
        });

        et_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String userName = et_username.getText().toString();
                    if (!CommonUtils.isEmpty(userName)) {
                        iv_delete_username.setVisibility(View.VISIBLE);
                    } else {
                        iv_delete_username.setVisibility(View.GONE);
                    }
                } else {
                    iv_delete_username.setVisibility(View.GONE);
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = editable.toString();
                if (CommonUtils.isEmpty(password)) {
                    iv_delete_password.setVisibility(View.GONE);
                } else {
                    iv_delete_password.setVisibility(View.VISIBLE);
                }
            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String password = et_password.getText().toString();
                    if (!CommonUtils.isEmpty(password)) {
                        iv_delete_password.setVisibility(View.VISIBLE);
                    } else {
                        iv_delete_password.setVisibility(View.GONE);
                    }
                } else {
                    iv_delete_password.setVisibility(View.GONE);
                }
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                if (CommonUtils.isEmpty(phone)) {
                    iv_delete_phone.setVisibility(View.GONE);
                } else {
                    iv_delete_phone.setVisibility(View.VISIBLE);
                }

                // Eleven characters is treated as a complete phone number, which turns the label
                // to active blue, and any other length gives the pale blue. The colour changes
                // only while the label reads "获取验证码", so during a countdown the watcher never
                // overrides the grey tick colour.
                if (phone.length() == 11) {
                    if (CommonUtils.equals("获取验证码", tv_send_code.getText().toString())) {
                        tv_send_code.setTextColor(Color.parseColor("#4285F4"));
                    }
                } else {
                    if (CommonUtils.equals("获取验证码", tv_send_code.getText().toString())) {
                        tv_send_code.setTextColor(Color.parseColor("#BAD4FF"));
                    }
                }
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String phone = et_phone.getText().toString();
                    if (!CommonUtils.isEmpty(phone)) {
                        iv_delete_phone.setVisibility(View.VISIBLE);
                    } else {
                        iv_delete_phone.setVisibility(View.GONE);
                    }
                } else {
                    iv_delete_phone.setVisibility(View.GONE);
                }
            }
        });
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                if (CommonUtils.isEmpty(code)) {
                    iv_delete_code.setVisibility(View.GONE);
                } else {
                    iv_delete_code.setVisibility(View.VISIBLE);
                }
            }
        });
        et_verify_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String code = et_verify_code.getText().toString();
                    if (!CommonUtils.isEmpty(code)) {
                        iv_delete_code.setVisibility(View.VISIBLE);
                    } else {
                        iv_delete_code.setVisibility(View.GONE);
                    }
                } else {
                    iv_delete_code.setVisibility(View.GONE);
                }
            }
        });

        // Every clickable view is routed to this activity's onClick, which dispatches by view id.
        tv_find_password.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_mobile.setOnClickListener(this);
        iv_mobile_text.setOnClickListener(this);
        layout_delete_username.setOnClickListener(this);
        iv_delete_username.setOnClickListener(this);
        layout_delete_password.setOnClickListener(this);
        iv_delete_password.setOnClickListener(this);
        layout_checked.setOnClickListener(this);
        tv_login.setOnClickListener(this);

        tv_send_code.setOnClickListener(this);
        layout_delete_phone.setOnClickListener(this);
        iv_delete_phone.setOnClickListener(this);
        layout_delete_code.setOnClickListener(this);
        iv_delete_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case id.iv_back:
                // In add-account mode the back arrow closes the screen; otherwise it restores the
                // password form and resets loginType. is_mobile is left unchanged here.
                if (isAddAccount) {
                    finish();
                } else {
                    layout_login_by_password.setVisibility(View.VISIBLE);
                    layout_login_by_verify.setVisibility(View.GONE);
                    iv_back.setVisibility(View.GONE);
                    iv_mobile.setVisibility(View.VISIBLE);
                    tv_title.setText("账号密码登录");
                    iv_mobile_text.setText("手机号登录");
                    loginType = LOGIN_PASSWORD;
                }

                break;
            case id.iv_mobile:
                // Toggles between the two forms. loginType is set to match, so validation and the
                // request follow whichever form is visible.
                if (!is_mobile) {
                    layout_login_by_password.setVisibility(View.GONE);
                    layout_login_by_verify.setVisibility(View.VISIBLE);
                    iv_mobile.setImageResource(R.mipmap.iv_moble_p);
                    iv_mobile_text.setText("账号密码登录");
                    tv_title.setText("手机号登录");
                    loginType = LOGIN_VERIFY;
                } else {
                    layout_login_by_password.setVisibility(View.VISIBLE);
                    layout_login_by_verify.setVisibility(View.GONE);
                    iv_mobile.setImageResource(R.mipmap.iv_mobile_i);
                    tv_title.setText("账号密码登录");
                    iv_mobile_text.setText("手机号登录");
                    loginType = LOGIN_PASSWORD;
                }
                is_mobile = !is_mobile;
                break;
            // The container layout and the icon clear the same field, so taps on either hit target
            // behave the same.
            case id.layout_delete_username:
            case id.iv_delete_username:
                et_username.setText("");
                break;
            case id.layout_delete_password:
            case id.iv_delete_password:
                et_password.setText("");
                break;
            case id.layout_delete_code:
            case id.iv_delete_code:
                et_verify_code.setText("");
                break;
            case id.layout_delete_phone:
            case id.iv_delete_phone:
                et_phone.setText("");
                break;
            // Checking the box also hides the "please agree" tip; unchecking does not show the tip
            // again until checkNull fails.
            case id.layout_checked:
                if (isChecked) {
                    iv_checked.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    iv_checked.setImageResource(R.mipmap.icon_choose);
                    layout_tips.setVisibility(View.GONE);
                }
                isChecked = !isChecked;
                break;
            case id.tv_find_password:
                UIHelper.jump(this, FindPassWordActivity.class);
                break;
            case id.tv_login:
                // The network check only shows a toast; the code carries on to the double-click
                // guard and validation either way.
                if (!NetUtils.hasNetwork(this)) {
                    CustomToast.netError(this);
                }
                // Rapid repeated taps are dropped here, before validation, so a single burst sends
                // at most one login request.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (!checkNull()) {
                    return;
                }
                // Password mode sends the username with the result of SecureUtils.getMD5 applied
                // to the typed password and mode "password"; phone mode sends the raw phone and
                // code with mode "verification".
                if (loginType == LOGIN_PASSWORD) {
                    login(et_username.getText().toString(), SecureUtils.getMD5(et_password.getText().toString()), "password");
                } else {
                    login(et_phone.getText().toString(), et_verify_code.getText().toString(), "verification");
                }
                break;
            case id.tv_send_code:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                String phone = et_phone.getText().toString();
                // The number is checked with isMatchPhone before any request, so an empty or badly
                // formed number never reaches sendVerCode.
                if (!CommonUtils.isMatchPhone(phone)) {
                    ToastUtils.showTextToast(mContext, "请输入正确的手机号");
                    return;
                }
                sendVerCode(phone);
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入数据
     *
     * @return boolean true-数据验证正确，false-数据验证错误
     */
    private boolean checkNull() {
        // Checks run in order and stop at the first failure with a toast, so the agreement check
        // is reached only when all fields are filled.
        if (loginType == LOGIN_PASSWORD) {
            if (CommonUtils.isEmpty(et_username.getText().toString())) {
                ToastUtils.showTextToast(mContext, "请输入用户名");
                return false;
            }
            String password = et_password.getText().toString();
            if (CommonUtils.isEmpty(password)) {
                ToastUtils.showTextToast(mContext, "请输入密码");
                return false;
            } else if (password.length() < 6 || password.length() > 12) {
                ToastUtils.showTextToast(mContext, "请输入6-12位密码");
                return false;
            }
            // Without agreement, shows the tip with wording that depends on isAddAccount and
            // shakes the privacy row to draw attention.
            if (!isChecked) {
                layout_tips.setVisibility(View.VISIBLE);
                if (isAddAccount) {
                    tv_tips.setText("请先勾选同意后再进行添加账号");
                } else {
                    tv_tips.setText("请先勾选同意后再进行登录");
                }
                animShake(layout_privacy);
                return false;
            }
        } else {
            if (CommonUtils.isEmpty(et_phone.getText().toString())) {
                ToastUtils.showTextToast(mContext, "请输入手机号");
                return false;
            } else if (!CommonUtils.isMatchPhone(et_phone.getText().toString())) {
                ToastUtils.showTextToast(mContext, "请输入正确的手机号");
                return false;
            }

            String verCode = et_verify_code.getText().toString();
            if (CommonUtils.isEmpty(verCode)) {
                ToastUtils.showTextToast(mContext, "请输入验证码");
                return false;
            } else if (verCode.length() != 6) {
                ToastUtils.showTextToast(mContext, "请输入验证码");
                return false;
            }
            // The phone form shows the tip and shakes the row but does not change the tip text, so
            // it keeps whatever text was set before.
            if (!isChecked) {
                layout_tips.setVisibility(View.VISIBLE);
                animShake(layout_privacy);
                return false;
            }
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void sendVerCode(String phone) {
        // The waiting dialog is dismissed in onEnd, so it closes after both success and error.
        final Dialog dialog = DialogManager.showDialogNew(mContext, R.string.waiting);
        AdvancedRetrofitHelper.enqueue(mContext, mainService.getCode(phone, "7"),
                new SimpleRetrofitCallback<SimpleResp<Boolean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<Boolean>> call, SimpleResp<Boolean> response) {
                        // The countdown starts only when the server reports true in the data
                        // field; on false nothing changes and no toast is shown.
                        if (response.getData()) {//true-获取验证码成功，false-获取验证码失败
                            countDownTimer(60);
                        }
                    }

                    @Override
                    public void onError(Call<SimpleResp<Boolean>> call, String errCode, String errMsg) {
                        ToastUtils.showTextToast(mContext, errMsg);
                    }

                    @Override
                    public void onEnd(Call<SimpleResp<Boolean>> call) {
                        DialogManager.dismiss(dialog);
                    }
                });
    }

    /**
     * 根据输入参数，进行登录
     */
    private void login(final String username, final String password, final String mode) {
        // In add-account mode, saveAccount is tried before any request, and a false result (shown
        // to the user as "this is the current account") aborts without calling the server.
        if (isAddAccount) {
            mAccountHistoryManager = AccountHistoryManager.getInstance();
            boolean isAdd = mAccountHistoryManager.saveAccount(new AccountHistoryBean(username, password));
            if (!isAdd) {
                CustomToast.showLongText(mContext, "不能添加当前登录账号!");
                return;
            }
        }
        // The form fields are posted as a plain map; mode tells the server whether password holds
        // a password value or an SMS code.
        Map<String, String> param = new HashMap<>();
        param.put("username", username);
        param.put("password", password);
        param.put("mode", mode);
        final Dialog dialog = DialogManager.showDialogNew(mContext, R.string.logining);
        AdvancedRetrofitHelper.enqueue(mContext, mainService.login(param),
                new SimpleRetrofitCallback<SimpleResp<SignInfoBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<SignInfoBean>> call, SimpleResp<SignInfoBean> response) {
                        // A response with no data ends quietly: nothing is stored and the screen
                        // stays open.
                        if (response.getData() == null) {
                            return;
                        }
                        // The mode and username are stored for every successful login. The
                        // password is stored only in password mode; in phone mode, username holds
                        // the phone number, which initView prefills next time.
                        LMManagerSharePref.putLoginMode(mode);
                        LMManagerSharePref.putLoginUserName(username);
                        if (mode.equals("password")){
                            LMManagerSharePref.putLoginPassword(password);
                        }else {
                            LMManagerSharePref.putLoginPhoneNum(username);
                        }
                        signInfoBean = response.getData();
                        if (signInfoBean == null) {
                            return;
                        }
                        if (isAddAccount) {
                            // After success, the history entry is saved again together with the
                            // avatar URL from the response.
                            mAccountHistoryManager.saveAccountFinal(new AccountHistoryBean(username, password, signInfoBean.getUserImgUrl()));
                        }
                        onLoginSuccess();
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

    private void onLoginSuccess() {
        // Without a token, nothing is stored and the user stays on this screen, even though
        // earlier prefs were already written in login.
        if (signInfoBean == null) {
            return;
        }
        String token = signInfoBean.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        LMManagerSharePref.putToken(token);
        // Token storage and the Server.I updates come before saveSignInfo, so MainActivity starts
        // with the new credentials in place.
        ShortcutsUtils.Companion.addShortCutInfo("");

        Server.I.setToken(token);
        //更新用户信息
        Server.I.setUserType(signInfoBean.getUserType());
        // The cached build/room data is cleared on every login so data from a previous session is
        // not reused.
        LMManagerSharePref.clearBuildRoomCache();
        /**保存用户元信息，供web页面获取*/
        if (UserTypeEnum.isLeader(signInfoBean.getUserType())) {
            LMManagerSharePref.putWebRegionid(mContext, signInfoBean.getOrgId());
        }
        // saveSignInfo ends by starting MainActivity and finishing this one, so regionPermission
        // is subscribed after that and its result arrives while this activity is already
        // finishing.
        saveSignInfo();
        regionPermission();

    }

    private void saveSignInfo() {
        if (signInfoBean == null) {
            return;
        }
        // Replaces the stored profile fields from the response, then brings the push alias up to
        // date with the stored alias.
        Utils.clearJPushLinkResult();
        LMManagerSharePref.putAlisa(signInfoBean.getAlias());
        LMManagerSharePref.putUserType(String.valueOf(signInfoBean.getUserType()));
        LMManagerSharePref.putUserName(signInfoBean.getUserName());
        LMManagerSharePref.putUserId(signInfoBean.getUserId());
        LMManagerSharePref.putUserPhone(signInfoBean.getUserPhone());
        LMManagerSharePref.putDefCommunityId(signInfoBean.getDefCommunityId());
        LMManagerSharePref.putOrgId(signInfoBean.getOrgId());
        LMManagerSharePref.putUserImgUrl(signInfoBean.getUserImgUrl());
        // Push delivery is resumed if it was stopped, for example after a logout, before the alias
        // is set.
        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
        JPushInterface.setAlias(mContext, 1, LMManagerSharePref.getAlisa());
        // When the new user id differs from the previous one, the local databases and the leader
        // community id are cleared so the new user does not see the last user's data.
        if (!LMManagerSharePref.getOldUserId().equals(signInfoBean.getUserId()))//当前登录用户有改变
        {
            Utils.clearDbs();
            LeaderCommunityManager.INSTANCE.removeCommunityId();
        }
        LMManagerSharePref.putUserIsSystemAdded(signInfoBean.getIsSystemAdded());
        goMainPage();
    }


    private void goMainPage() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing removes the login screen from the back stack, so back from MainActivity does
        // not return here.
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On the password form in normal login mode, back key events are consumed, so the user
        // cannot leave the screen with back; in phone mode they go on to onBackPressed, which
        // returns to the password form.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && loginType == LOGIN_PASSWORD && !isAddAccount) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Requests the region permissions and stores in SPStaticUtils the URL of the first entry with
     * perType 1 and skipType 2. Each non-matching entry before it writes an empty string, and if
     * there is no match the value ends as "".
     */
    public void regionPermission() {
        new PermissionManager()
                .regionPermission()
                .subscribe(new BaseObserver<List<PermissionDto>>() {
                    @Override
                    public void onNext(List<PermissionDto> permissionDtos) {
                        super.onNext(permissionDtos);
                        // When the list is not valid, nothing is written and any earlier
                        // PermissionDtoUrl value stays; on error the value is reset to "".
                        if (CollectionVerify.isEffective(permissionDtos)) {
                            for (PermissionDto permissionDto : permissionDtos) {
                                if (permissionDto.getPerType() == 1 && permissionDto.getSkipType() == 2) {
                                    SPStaticUtils.put("PermissionDtoUrl", permissionDto.getUrl());
                                    break;
                                } else {
                                    SPStaticUtils.put("PermissionDtoUrl", "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SPStaticUtils.put("PermissionDtoUrl", "");
                    }
                });
    }


    /**
     * Holds at most one running countdown; countDownTimer and cancelCountTimer replace or clear
     * it, and onDestroy cancels it.
     */
    protected CountDownTimer countDownTimer;

    /**
     * 启动计时器
     */
    protected void countDownTimer(int seconds) {
        // Any running timer is cancelled first so two countdowns never update the label at once.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        // Ticks once a second for the given number of seconds, e.g. 60 gives a 60000 ms run.
        this.countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long l) {
                tv_send_code.setTextColor(Color.parseColor("#B0B1B8"));
                // The remaining milliseconds are divided by 1000 with integer division, so 45300
                // ms shows "重新发送(45s)".
                tv_send_code.setText("重新发送(" + (l / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                // The finished timer is released, and the label is reset to "获取验证码" before the
                // colour check, so that check always passes and applies the colour for the current
                // phone length.
                cancelCountTimer();
                tv_send_code.setEnabled(true);
                tv_send_code.setText("获取验证码");
                String phone = et_phone.getText().toString();
                if (phone.length() == 11) {
                    if (CommonUtils.equals("获取验证码", tv_send_code.getText().toString())) {
                        tv_send_code.setTextColor(Color.parseColor("#4285F4"));
                    }
                } else {
                    if (CommonUtils.equals("获取验证码", tv_send_code.getText().toString())) {
                        tv_send_code.setTextColor(Color.parseColor("#BAD4FF"));
                    }
                }
            }
        };
        this.countDownTimer.start();
    }

    /**
     * 关闭计时器
     */
    protected void cancelCountTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * View左右抖动效果
     */
    private void animShake(View view) {
        // Moves the view horizontally from -20 to +20 pixels over 100 ms; with 2 repeats in
        // reverse mode it runs three passes, about 300 ms, and ends back on the start side.
        Animation animation = new TranslateAnimation(-20, 20, 0, 0);
        animation.setDuration(100);
        animation.setRepeatCount(2);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // From the phone form, back returns to the password form instead of leaving. From the
        // password form it reaches super only when dispatchKeyEvent let the key through, which
        // happens in add-account mode.
        if (loginType == LOGIN_VERIFY) {
            layout_login_by_password.setVisibility(View.VISIBLE);
            layout_login_by_verify.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            iv_mobile.setVisibility(View.VISIBLE);
            iv_mobile_text.setText("手机号登录");
            tv_title.setText("账号密码登录");
            loginType = LOGIN_PASSWORD;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks do not update views after the activity is
        // destroyed.
        cancelCountTimer();
    }
}
