/*
 * Plain public-field holder; the counts are ints except exceptionQuantity, which is text, and
 * isStaple is an int.
 */
package com.cytaren.logistics.entity;

/**
 * 确认配送单的商品行
 */
public class ConfirmDetailInfoListBean {
    public long productGlobalId;
    public String productName;
    public int isStaple;
    public int planQuantity;
    public int actualQuantity;
    public int surplusQuantity;
    public String exceptionQuantity;
}
