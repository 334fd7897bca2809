package app.core.main.helper.dot;

import java.util.HashSet;
import java.util.Set;

/**
 * Red dots by type (2 = game updates): a type is cleared once its list has been seen.
 */
public class RedDotManager {

    private static final RedDotManager INSTANCE = new RedDotManager();

    private final Set<Integer> cleared = new HashSet<>();

    public static RedDotManager getInstance() {
        return INSTANCE;
    }

    public void clear(int type) {
        cleared.add(type);
    }
}
