package com.cytaren.logistics.base;

/**
 * The wrapper of every backend reply: a code, a message and the payload as JSON text.
 */
public class BaseResponse {
    public int code;
    public String message;
    public String data;
}
