package ad.base;

/**
 * Ad 工具类。
 */
public final class AdUtils {

    /**
     * Private constructor keeps this holder class from being instantiated.
     */
    private AdUtils() {
        // 不允许实例化
    }

}
