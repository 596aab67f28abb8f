/*
 * Plain holder; backQuantity is an int, while exceptionNum is kept as text.
 */
package com.cytaren.logistics.entity;

/**
 * 异常商品：退回数量和填写的异常数量
 */
public class ExceptionGoods {
    public long productGlobalId;
    public String productName;
    public int backQuantity;
    public String exceptionNum;
}
