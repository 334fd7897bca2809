package app.download.task;

import app.network.JsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;

public class InitConfig {
    public static final String CONFIG_PATH = "assets/init.json";

    @JSONField(name = "label", alternateNames = {"label", "name"})
    public String label = "";

    @JSONField(name = "package", alternateNames = {"package_name", "package"})
    public String packageName;

    @JSONField(name = "version_name")
    public String versionName;

    @JSONField(name = "version_code")
    public int versionCode;

    /**
     * Reads "key=value" lines, accepting both \r\n and \n endings, then maps them onto the fields
     * through JSON. Lines without "=" are skipped by the inner catch. Text after a second "=" is
     * dropped, since only keyValue[1] is kept. Returns null if conversion fails.
     */
    public static InitConfig parse(String text) {
        try {
            String[] lines = text.replaceAll("\r\n", "\n").split("\n");
            HashMap hashMap = new HashMap();
            for (String line : lines) {
                try {
                    String[] keyValue = line.split("=");
                    hashMap.put(keyValue[0], keyValue[1]);
                } catch (Exception unused) {
                }
            }
            return (InitConfig) JsonParser.getInstance().parseObject(JSON.toJSONString(hashMap), InitConfig.class);
        } catch (Exception unused2) {
            return null;
        }
    }
}
