/*
 * Plain data holder with public fields; the three quantities are kept as text and the product id
 * as a nullable Long.
 */
package com.cytaren.logistics.entity;

/**
 * 后仓补货确认的提交项
 */
public class AfterConfirmParamsBean {
    public Long productGlobalId;
    public String actualQuantity;
    public String backQuantity;
    public String exceptionQuantity;
}
