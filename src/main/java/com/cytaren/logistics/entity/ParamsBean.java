/*
 * Single-field holder; the whole submission travels in the one gather string.
 */
package com.cytaren.logistics.entity;

/**
 * 下货和前仓上架的提交项："商品Id,数量"
 */
public class ParamsBean {
    public String gather;
}
