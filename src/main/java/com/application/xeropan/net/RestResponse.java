package com.application.xeropan.net;

/**
 * The server's envelope: the data, or the error that replaced it.
 */
public class RestResponse<T> {
    private T data;
    private String error;

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
