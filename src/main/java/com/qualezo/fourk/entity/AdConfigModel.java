/*
 * Holds a response that carries a status code, a message and a map of string values, along with
 * the named code constants that the code is compared against.
 */
package com.qualezo.fourk.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int SUCCESSCODE=200;//操作成功
    public static final int ERRORCODE=0;//操作失败
    public static final int  USEREXISTCODE=1;//用户已经存在
    private int code;
    private String msg;
    /**
     * These are the payload's key/value strings, and the field is null until setObj is called.
     */
    private Map<String,String> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
