/*
 * fastjson model of one feature's member settings: an id, a nameCode, a usage state, free days and
 * an expiry time. VirtualSpaceConfig finds entries by nameCode, overlays cached useState and
 * freeExpirationTime, and serializes them.
 */
package app.virtual.config2;

import com.alibaba.fastjson.annotation.JSONField;

public class MemberConfig {

    public static final int EXCLUSIVE_TYPE_1 = 1;
    public static final int EXCLUSIVE_TYPE_2 = 2;

    public static final int USE_STATE_NORMAL = 0;
    public static final int USE_STATE_DISABLED = 1;

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "memberExclusive")
    public int memberExclusive;
    @JSONField(name = "nameCode")
    public String nameCode;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "updateTime")
    public long updateTime;
    @JSONField(name = "updateUser")
    public String updateUser;
    @JSONField(name = "useState")
    public int useState;
    @JSONField(name = "freeDay")
    public int freeDay;
    @JSONField(name = "freeExpirationTime")
    public long freeExpirationTime;
    @JSONField(name = "displayName")
    public String displayName;

    /**
     * Only USE_STATE_NORMAL (0) counts as available; 1 or any other value gives false.
     */
    public boolean isAvailable() {
        return useState == USE_STATE_NORMAL;
    }

    /**
     * Only EXCLUSIVE_TYPE_2 counts; a value of EXCLUSIVE_TYPE_1 returns false.
     */
    public boolean isMemberExclusive() {
        return memberExclusive == EXCLUSIVE_TYPE_2;
    }

    @Override
    public String toString() {
        return "VSMemberConfigBean{" +
                "freeDay=" + freeDay +
                ", id=" + id +
                ", memberExclusive=" + memberExclusive +
                ", name='" + name + '\'' +
                ", nameCode='" + nameCode + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                ", useState=" + useState +
                ", freeExpirationTime=" + freeExpirationTime +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
