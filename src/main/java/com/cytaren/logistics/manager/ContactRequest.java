package com.cytaren.logistics.manager;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Builds the text of the form field "request" that every backend call sends: the parameters as
 * one JSON object.
 */
public class ContactRequest {

    private static final ContactRequest contactRequest = new ContactRequest();

    private ContactRequest() {
    }

    public static ContactRequest getInstance() {
        return contactRequest;
    }

    public String getRequest(Map<String, String> map) {
        return JSON.toJSONString(map);
    }
}
