/*
 * Holder of two nested objects: the store, with its name and coordinates, and the delivery's
 * product line, with its quantity and actualQuantity totals. Either object is null when the reply
 * leaves it out.
 */
package com.cytaren.logistics.entity;

/**
 * 配送单的仓库和总货量
 */
public class StoreNumBean {
    public StoreBean store;
    public DistributionProductLineBean distributionProductLine;

    public static class StoreBean {
        public String storeName;
        public double x;
        public double y;
    }

    public static class DistributionProductLineBean {
        public int quantity;
        public int actualQuantity;
    }
}
