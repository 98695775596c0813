/*
 * Receives each tick and the end of a countdown from CountDownManager, but only while it is
 * registered.
 */
package com.braberel.manager.uitls;

/**
 * 验证码倒计时的回调
 */
public interface CodeListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
