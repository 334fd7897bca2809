package app.ad.config;

import java.util.HashSet;
import java.util.Set;

/**
 * The games whose download gate (watch an ad or share first) was passed in this run: once
 * released, a game downloads without the gate and its button shows no ad mark.
 */
public class CooperateManager {

    private static volatile CooperateManager instance;

    private final Set<String> released = new HashSet<>();

    public static CooperateManager getInstance() {
        if (instance == null) {
            synchronized (CooperateManager.class) {
                if (instance == null) {
                    instance = new CooperateManager();
                }
            }
        }
        return instance;
    }

    public synchronized boolean isCooperating(String gameId) {
        return released.contains(gameId);
    }

    public synchronized void release(String gameId) {
        released.add(gameId);
    }
}
