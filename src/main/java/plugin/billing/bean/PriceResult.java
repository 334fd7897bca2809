package plugin.billing.bean;

import app.pay.bean.ProductInfo;

import java.util.List;

/**
 * The VIP plans on sale, as the server prices them.
 */
public class PriceResult {

    public final List<ProductInfo> products;

    public PriceResult(List<ProductInfo> products) {
        this.products = products;
    }
}
