/*
 * Unchecked exception that holds only the message, so callers need no throws clause.
 */
package com.braberel.manager.rxjava;

/**
 * 上传图片接口返回失败状态时抛出，带接口给的提示
 */
public class UploadImageApiException extends RuntimeException {

    public UploadImageApiException(String message) {
        super(message);
    }
}
