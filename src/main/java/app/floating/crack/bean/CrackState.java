package app.floating.crack.bean;

import com.dalbera.plugin.virtual_space.bean.VirtualFloatingModCrackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's mod state: its config name and entries, the mod file once checked, and how it starts.
 */
public class CrackState {
    public String name;
    public String path;
    public boolean checked;
    public boolean active;
    public boolean supportMod;
    public final List<VirtualFloatingModCrackBean> crackBeans = new ArrayList<>();
}
