/*
 * Plain data holder for a name, empty by default, and two boolean flags.
 */
package com.dalbera.archive.floating;

import com.dalbera.lib.bean.BaseBean;

public class GamePluginBottomBean extends BaseBean {
    public String name = "";
    public boolean isAdd;
    public boolean clickable;

}
