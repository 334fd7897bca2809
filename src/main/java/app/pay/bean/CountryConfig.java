/*
 * Holds a country list and the current country as parsed from JSON, each Country carrying a code
 * and a name.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CountryConfig
{
    @JSONField(name = "countryList")
    public List<Country> countryList;

    @JSONField(name = "currentCountry")
    public Country currentCountry;

    public static class Country
    {
        @JSONField(name = "code")
        public String code;

        @JSONField(name = "name")
        public String name;
    }
}
