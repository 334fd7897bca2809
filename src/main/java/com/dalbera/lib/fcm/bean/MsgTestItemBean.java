/*
 * Holds a name, a message id and a string-to-string map of values.
 */
package com.dalbera.lib.fcm.bean;

import com.dalbera.lib.bean.BaseBean;

import java.util.HashMap;

public class MsgTestItemBean extends BaseBean {

    public String name;

    public String msgId;

    public HashMap<String, String> msgMap;

}
