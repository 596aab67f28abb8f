/*
 * Plain holder; alongside the dumped and actual counts it carries exception and back quantities,
 * all primitive ints, while isStaple is a nullable Integer.
 */
package com.cytaren.logistics.entity;

/**
 * 已补货的补货单的商品行
 */
public class ReplenishedDetailBean {
    public long supplementOrderId;
    public String machineName;
    public String machineNo;
    public String companyName;
    public String productName;
    public Integer isStaple;
    public int dumpQuantity;
    public int actualQuantity;
    public int exceptionQuantity;
    public int backQuantity;
}
