package com.cytaren.logistics.entity;

/**
 * 地图页列表的一行：补货点加上距离和预计到达时间
 */
public class ReplenishData {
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
    /**
     * 距离的显示文字
     */
    public String distance;
    /**
     * 与仓库的直线距离(米)
     */
    public float v;
    /**
     * 从出发累计的行驶时间(毫秒)
     */
    public long date;
    /**
     * 到达本点这一段的行驶时间(毫秒)
     */
    public long mill;
}
