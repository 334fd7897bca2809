/*
 * Holds one keyed option (key, value, type, English text, enabled flag and Chinese mode) and
 * builds lists of these from two text formats, or moves a single bean between processes as a
 * Parcelable. parseJsonList reads a JSON array of objects whose field names differ from the Java
 * fields ("en", "open", "chinese"). parsePipeList splits strings on '|' and fills only key, value,
 * type and englishText. The Parcel constructor reads the six fields in the same order
 * writeToParcel writes them.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VirtualFloatingModCrackBean implements Parcelable {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CHECK = 1;

    /**
     * Values for chineseMode; isChinese is true only for MODE_CHINESE.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_CHINESE = 1;


    public String key;
    public String value;
    public int type;
    public String englishText;  // 英文显示
    public boolean enabled;  // 是否开启此功能 1-开启, 0-关闭
    public int chineseMode;


    /**
     * Any exception ends parsing and is swallowed. The result is therefore empty for text that is
     * not a JSON array, otherwise holds every bean built before the failure, and is never null.
     */
    public static List<VirtualFloatingModCrackBean> parseJsonList(String jsonStr) {

        List<VirtualFloatingModCrackBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                list.add(new VirtualFloatingModCrackBean(jsonObject));
            }
        } catch (Exception e) {
        }

        return list;
    }

    /**
     * Returns null for a null or empty input but an empty list when no entry has enough fields, so
     * callers must check for both.
     */
    public static List<VirtualFloatingModCrackBean> parsePipeList(List<String> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        List<VirtualFloatingModCrackBean> list = new ArrayList<>();
        for (String target : dataList) {
            // split drops trailing empty fields, so "k|v|x|check|" yields four parts and is
            // skipped. For "k|v|x|check|Speed" the result is key "k", value "v" and englishText
            // "Speed"; the part at index 2 is not read.
            String[] secureInfo = target.split("\\|");
            if (secureInfo.length >= 5) {
                // enabled and chineseMode keep their defaults, false and 0 (MODE_NORMAL).
                VirtualFloatingModCrackBean bean = new VirtualFloatingModCrackBean();
                bean.key = secureInfo[0];
                bean.value = secureInfo[1];
                bean.type = 1 ^ ("check".equalsIgnoreCase(secureInfo[3]) ? TYPE_CHECK : TYPE_NORMAL);
                bean.englishText = secureInfo[4];
                list.add(bean);
            }
        }
        return list;
    }

    public boolean isChinese() {
        return this.chineseMode == MODE_CHINESE;
    }

    public VirtualFloatingModCrackBean() {
    }

    /**
     * Missing keys fall back to optString's empty string and optInt's 0, so an absent "open"
     * leaves the bean disabled and an absent "chinese" gives MODE_NORMAL.
     */
    public VirtualFloatingModCrackBean(JSONObject jsonObject) {
        this.key = jsonObject.optString("key");
        this.value = jsonObject.optString("value");
        this.type = jsonObject.optInt("type");
        this.englishText = jsonObject.optString("en");
        this.enabled = jsonObject.optInt("open") == 1;
        this.chineseMode = jsonObject.optInt("chinese");
    }

    /**
     * Must read in the same order writeToParcel writes; enabled travels as 1 or 0.
     */
    public VirtualFloatingModCrackBean(Parcel parcel) {
        this.key = parcel.readString();
        this.value = parcel.readString();
        this.type = parcel.readInt();
        this.englishText = parcel.readString();
        this.enabled = parcel.readInt() == 1;
        this.chineseMode = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
        parcel.writeInt(this.type);
        parcel.writeString(this.englishText);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.chineseMode);
    }

    public static final Creator<VirtualFloatingModCrackBean> CREATOR = new Creator<VirtualFloatingModCrackBean>() {
        @Override
        public VirtualFloatingModCrackBean createFromParcel(Parcel source) {
            return new VirtualFloatingModCrackBean(source);
        }

        @Override
        public VirtualFloatingModCrackBean[] newArray(int size) {
            return new VirtualFloatingModCrackBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
