package com.telbetra.hct_driver.api.entity;

/**
 * Every server reply: success 1 done, 0 failed (msg says why), -1 token invalid.
 */
public class HttpResult<T> {
    private int success;
    private String msg;
    private T data;

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
