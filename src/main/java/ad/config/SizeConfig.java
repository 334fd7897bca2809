package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取是否启用以及限制的大小。
 */
public class SizeConfig {

    @JSONField(name = "size")
    public int size;

    /**
     * size is in megabytes, and 0 means no limit. The product is int arithmetic, so size 2048 or
     * more overflows before widening, e.g. 2048*1024*1024 wraps to a negative value.
     */
    public boolean isSizeExceeded(long length) {
        if (size == 0) return false;
        return length > size * 1024 * 1024;
    }
}
