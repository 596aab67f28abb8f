/*
 * Plain holder pairing a nullable product id with an exception quantity kept as text.
 */
package com.cytaren.logistics.entity;

/**
 * 返仓确认的提交项
 */
public class ConfirmParamsBean {
    public Long productGlobalId;
    public String exceptionQuantity;
}
