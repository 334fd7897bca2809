/*
 * Holds a host string and a flag for whether it matched.
 */
package com.dalbera.lib.settings.bean;

import com.dalbera.lib.bean.BaseBean;

public class IPBean extends BaseBean  {

    public String host;

    public boolean isMatch;
}
