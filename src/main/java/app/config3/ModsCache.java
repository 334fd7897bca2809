/*
 * File-backed cache of the mods bean under a fixed file name. After loading, it guarantees a
 * non-null bean with a non-null type list.
 */
package app.config3;

import com.dalbera.lib.settings.bean.GameModsCacheBean;

import app.base.lib.cache.FileBeanCache;
import app.callback5.ModsCacheCallback;

import java.util.ArrayList;

public class ModsCache extends FileBeanCache<GameModsCacheBean, ModsCacheCallback> {

    @Override
    public String getFileName() {
        return "playmods.mods.inf";
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        if (bean == null) {
            bean = new GameModsCacheBean();
        }
        if (bean.modsTypeList == null) {
            bean.modsTypeList = new ArrayList<>();
        }
    }

}
