/*
 * Plain public-field holder with three int counts and an exception quantity kept as text, and no
 * product id.
 */
package com.cytaren.logistics.entity;

/**
 * 配送单详情的商品行
 */
public class DeliveryDetailInfoBean {
    public String productName;
    public int planQuantity;
    public int actualQuantity;
    public int surplusQuantity;
    public String exceptionQuantity;
}
