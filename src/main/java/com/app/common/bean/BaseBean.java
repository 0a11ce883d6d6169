package com.app.common.bean;

import java.io.Serializable;

/**
 * Common head of every server response: {"success":true,"msg":"...","code":"...","message":"..."}.
 * Subclasses add their own "data"; Gson fills the public fields.
 */
public class BaseBean implements Serializable {

    public boolean success;

    public String msg;

    public String code;

    public String message;
}
