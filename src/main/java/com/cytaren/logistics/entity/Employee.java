/*
 * Plain holder for the login reply: a token plus the employee's numeric id and name.
 */
package com.cytaren.logistics.entity;

/**
 * 登录返回的配送员信息
 */
public class Employee {
    public String token;
    public long employeeId;
    public String employeeName;
}
