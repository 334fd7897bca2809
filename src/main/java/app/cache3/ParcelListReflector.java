package app.cache3;

import android.content.pm.ParceledListSlice;

import java.lang.reflect.Method;
import java.util.List;

/**
 * System services hand back long lists wrapped in ParceledListSlice; hooks unwrap such a result,
 * change the list and wrap it again when the call's return type asks for the wrapper.
 */
public class ParcelListReflector {
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    private static final ParcelListReflector sInstance = new ParcelListReflector();

    public boolean isParceledClass(Class<?> type) {
        return type != null && ParceledListSlice.class.isAssignableFrom(type);
    }

    public boolean isParceledType(Class<?> type) {
        return isParceledClass(type);
    }

    public boolean isWrapperType(Class<?> type) {
        return isParceledClass(type);
    }

    public Iterable asList(Object slice) {
        return slice instanceof ParceledListSlice ? ((ParceledListSlice) slice).getList() : null;
    }

    /**
     * The list inside a ParceledListSlice, a plain list as it is, else null.
     */
    public List unwrapList(Object value) {
        if (value instanceof ParceledListSlice) {
            return ((ParceledListSlice) value).getList();
        }
        return value instanceof List ? (List) value : null;
    }

    @SuppressWarnings("unchecked")
    public Object newParceledList(List list) {
        return new ParceledListSlice(list);
    }

    public Object wrapList(List list) {
        return newParceledList(list);
    }

    public Object newListIfReturnMatches(List list, Method method) {
        return method != null && isParceledClass(method.getReturnType()) ? newParceledList(list) : list;
    }

    public static final class Companion {
        public ParcelListReflector getInstance() {
            return sInstance;
        }
    }
}
