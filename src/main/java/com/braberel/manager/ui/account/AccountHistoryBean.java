/*
 * Plain holder that Gson writes and reads as part of the saved account list; its fields are set
 * only through the constructors.
 */
package com.braberel.manager.ui.account;

/**
 * 本机登录过的账号：登录名、登录密码（MD5）和头像，切换账号时用来登录
 */
public class AccountHistoryBean {

    private String userName;
    private String password;
    private String userImgUrl;

    public AccountHistoryBean(String userName, String password) {
        // The two-argument form stores an empty avatar URL rather than null.
        this(userName, password, "");
    }

    public AccountHistoryBean(String userName, String password, String userImgUrl) {
        this.userName = userName;
        this.password = password;
        this.userImgUrl = userImgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }
}
