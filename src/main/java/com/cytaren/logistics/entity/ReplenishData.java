package com.cytaren.logistics.entity;

/**
 * 地图页列表的一行：补货点(ReplenishBean)加上距离和预计到达时间
 */
public class ReplenishData extends ReplenishBean {
    /**
     * 距离的显示文字
     */
    public String distance;
    /**
     * 与仓库的直线距离(米)
     */
    public float warehouseDistance;
    /**
     * 从出发累计的行驶时间(毫秒)
     */
    public long driveTime;
    /**
     * 到达本点这一段的行驶时间(毫秒)
     */
    public long legTime;
}
