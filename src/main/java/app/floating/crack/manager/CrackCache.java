package app.floating.crack.manager;

import com.dalbera.plugin.virtual_space.bean.VirtualFloatingModCrackBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.floating.crack.bean.CrackState;

/**
 * The mod state of each game in this run, read by the floating tools.
 */
public class CrackCache {
    private static volatile CrackCache instance;

    private final Map<String, CrackState> states = new ConcurrentHashMap<>();

    public static CrackCache getInstance() {
        if (instance == null) {
            synchronized (CrackCache.class) {
                if (instance == null) {
                    instance = new CrackCache();
                }
            }
        }
        return instance;
    }

    public CrackState getState(String packageName) {
        return states.get(packageName);
    }

    public void putRecord(String packageName, CrackState state) {
        states.put(packageName, state);
    }

    /**
     * Marks how the game is started: in the extension package or not, and with mods or not.
     */
    public void setFlags(String packageName, boolean ext, boolean supportMod) {
        CrackState state = states.get(packageName);
        if (state == null) {
            state = new CrackState();
            states.put(packageName, state);
        }
        state.active = ext;
        state.supportMod = supportMod;
    }

    public List<VirtualFloatingModCrackBean> getCrackBeans(String packageName) {
        CrackState state = states.get(packageName);
        return state == null ? new ArrayList<>() : state.crackBeans;
    }

    public String getPath(String packageName) {
        CrackState state = states.get(packageName);
        return state == null ? null : state.path;
    }

    /**
     * The game starts with its mod: it supports mods and its mod file is checked.
     */
    public boolean isCracked(String packageName) {
        CrackState state = states.get(packageName);
        return state != null && state.supportMod && state.checked;
    }
}
