/*
 * Plain holder used for both front and back store rows; the counts and isStaple are primitive
 * ints, while exceptionNum is text.
 */
package com.cytaren.logistics.entity;

/**
 * 前仓、后仓补货确认的商品行
 */
public class StoreDetailBean {
    public long productGlobalId;
    public String productName;
    public String machineName;
    public String machineNo;
    public String companyName;
    public int isStaple;
    public int quantity;
    public int dumpQuantity;
    public int actualQuantity;
    public String exceptionNum;
}
