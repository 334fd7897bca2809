/*
 * Carries a jump target parsed from JSON: a type string plus game and version ids. toString prints
 * all three, with type in quotes.
 */
package com.dalbera.lib.bean.jump;

/**
 * Json解析成Java对象使用类
 */

public class JumpDataBean {
    public String type;
    public int gameId;
    public int versionId;

    @Override
    public String toString() {
        return "JumpDataBean{" +
                "type='" + type + '\'' +
                ", gameId=" + gameId +
                ", versionId=" + versionId +
                '}';
    }
}
