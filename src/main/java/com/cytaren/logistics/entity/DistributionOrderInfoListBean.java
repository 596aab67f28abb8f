/*
 * Plain public-field holder; startTime and endTime are primitive longs, so they read 0 when not
 * set.
 */
package com.cytaren.logistics.entity;

/**
 * 配送单列表的一行
 */
public class DistributionOrderInfoListBean {
    public long distributionOrderId;
    public int status;
    public int isTermination;
    public int cargoQuantity;
    public int deviceNumber;
    public String plateNo;
    public long startTime;
    public long endTime;
}
