/*
 * Holder of the row list plus a raw Map said to be keyed by product id. Because the Map has no
 * type parameters, its keys and values come back as whatever the JSON parser produced, and callers
 * must cast them.
 */
package com.cytaren.logistics.entity;

import java.util.List;
import java.util.Map;

/**
 * 下货页面的数据：商品行，和按商品Id的应下货数
 */
public class UnderGoodsBean {
    public List<DataBean> data;
    public Map goods;

    public static class DataBean {
        public long productGlobalId;
        public String productName;
        public String machineName;
        public String machineNo;
        public String companyName;
        public Integer isStaple;
        public int quantity;
    }
}
