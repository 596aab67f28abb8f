/*
 * Plain public-field holder for one stop; its position is two doubles, x and y, and its allowed
 * window and shelved time are primitive longs that read 0 when unset.
 */
package com.cytaren.logistics.entity;

/**
 * 配送单里的一个补货点(补货单)
 */
public class ReplenishBean {
    public long distributionOrderId;
    public long supplementOrderId;
    public int supplementStatus;
    public String machineId;
    public String companyName;
    public String address;
    public double x;
    public double y;
    public long allowBeginTime;
    public long allowEndTime;
    public int countQuantity;
    public long shelvedTime;
}
