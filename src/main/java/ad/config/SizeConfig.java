package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取是否启用以及限制的大小。
 */
public class SizeConfig {

    @JSONField(name = "size")
    public int size;

    /**
     * size is in megabytes, and 0 means no limit.
     */
    public boolean isSizeExceeded(long length) {
        if (size == 0) return false;
        return length > size * 1024L * 1024;
    }
}
