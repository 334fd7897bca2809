/*
 * A process-wide list of countries read from a language-specific asset, held both in file order
 * and in a map by id. The constructor loads the current language once. loadCountries can be called
 * again later to switch language, and it keeps the current selection by id. Selection is a single
 * field, separate from the per-item isSelect flags that clearSelection resets.
 */
package user.cache;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.bean.CountryItemBean;

import app.analytics.LanguageManager;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryCache {

    private static volatile CountryCache instance;

    /**
     * Holds the same objects as countries, keyed by id; with duplicate ids, the map keeps the last
     * one while the list keeps both.
     */
    private HashMap<String, CountryItemBean> countriesById = new HashMap<>();

    private List<CountryItemBean> countries = new ArrayList<>();

    private CountryItemBean selectedCountry;

    /**
     * Double-checked locking; the volatile field stops other threads from seeing a partly built
     * instance.
     */
    public static CountryCache getInstance() {
        if (instance == null) {
            synchronized (CountryCache.class) {
                if (instance == null) {
                    instance = new CountryCache();
                }
            }
        }
        return instance;
    }

    private CountryCache() {
        String languageCode = LanguageManager.getInstance().getCurrentLanguageCode();
        loadCountries(languageCode);
    }

    public void loadCountries(String languageCode) {
        List<String> lines = FileUtils.readAssetLines(LibApplication.instance,
                String.format("playmods/area/area_%s.txt", languageCode));
        // An empty result for the requested language falls back to the "en" file; if that is empty
        // too, both collections end up empty.
        if (lines.isEmpty()) {
            lines = FileUtils.readAssetLines(LibApplication.instance,
                    String.format("playmods/area/area_%s.txt", "en"));
        }

        this.countries.clear();
        this.countriesById.clear();

        for (String line : lines) {
            // Each line must read id=name, as in "a=b", which gives id "a" and name "b". A line
            // with no "=" throws ArrayIndexOutOfBoundsException, and text after a second "=" is
            // ignored.
            String[] array = line.split("=");
            CountryItemBean item = new CountryItemBean();
            item.id = array[0];
            item.name = array[1];
            this.countries.add(item);
            this.countriesById.put(item.id, item);
        }

        if (selectedCountry != null) {
            // The old selection is re-resolved by id so it points at the newly loaded object; an
            // id missing from the new file leaves the selection null.
            selectedCountry = this.countriesById.get(selectedCountry.id);
        }
    }

    public void clearSelection() {
        // Only item flags and holder references are reset; selectedCountry is left as it is.
        for (CountryItemBean item : this.countries) {
            item.isSelect = false;
            item.mBaseNewHolder = null;
        }
    }

    public CountryItemBean selectCountry(String id) {
        // An unknown id stores null as the selection and returns null.
        CountryItemBean match = this.countriesById.get(id);
        setSelectedCountry(match);
        return match;
    }

    public CountryItemBean getSelectedCountry() {
        return selectedCountry;
    }

    public List<CountryItemBean> getCountries() {
        return countries;
    }

    public void setSelectedCountry(CountryItemBean selectedCountry) {
        this.selectedCountry = selectedCountry;
    }
}
