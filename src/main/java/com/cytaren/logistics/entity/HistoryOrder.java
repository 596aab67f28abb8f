/*
 * Plain holder shaped like a delivery list row without its status; its times are nullable Long, so
 * absent values stay null.
 */
package com.cytaren.logistics.entity;

/**
 * 历史完成的配送单
 */
public class HistoryOrder {
    public long distributionOrderId;
    public int isTermination;
    public int cargoQuantity;
    public int deviceNumber;
    public String plateNo;
    public Long startTime;
    public Long endTime;
}
