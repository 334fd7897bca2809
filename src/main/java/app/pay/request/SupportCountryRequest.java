/*
 * Object request that fetches the supported-country configuration as a CountryConfig; its path
 * sits under pay rather than order.
 */
package app.pay.request;

import app.pay.bean.CountryConfig;

import request.ObjectRequest;

public class SupportCountryRequest extends ObjectRequest<CountryConfig> {
    @Override
    public String getPath() {
        return "pay/supportCountry";
    }
}
