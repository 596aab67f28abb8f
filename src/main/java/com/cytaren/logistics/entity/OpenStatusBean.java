/*
 * Single-field holder; supplementStatus is a primitive int, so it reads 0 when unset.
 */
package com.cytaren.logistics.entity;

/**
 * 补货单的当前状态
 */
public class OpenStatusBean {
    public int supplementStatus;
}
