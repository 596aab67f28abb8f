/*
 * Local user record stored by UserDao: a nullable Long id, which UserDao fills after an insert,
 * plus token and password strings. The no-argument constructor and the setters let the DAO refill
 * an existing instance, and the three-argument constructor takes its values in column order.
 */
package com.cytaren.logistics.entity;

/**
 * 本地保存的登录用户(手机号为主键)
 */
public class User {
    private Long id;
    private String token;
    private String password;

    public User() {
    }

    public User(Long id, String token, String password) {
        this.id = id;
        this.token = token;
        this.password = password;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
