/*
 * Single-field holder containing only the token string.
 */
package com.cytaren.logistics.entity;

/**
 * 单点登录返回的信息
 */
public class SinglePointBean {
    public String token;
}
