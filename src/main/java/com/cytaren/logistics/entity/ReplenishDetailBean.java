/*
 * Plain holder; isStaple is a nullable Integer, while quantity is a primitive int.
 */
package com.cytaren.logistics.entity;

/**
 * 补货中的补货单的商品行
 */
public class ReplenishDetailBean {
    public long supplementOrderId;
    public String machineName;
    public String machineNo;
    public String companyName;
    public String productName;
    public Integer isStaple;
    public int quantity;
}
