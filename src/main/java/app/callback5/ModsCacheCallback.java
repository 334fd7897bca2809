/*
 * Empty interface that serves as the callback type parameter of ModsCache.
 */
package app.callback5;

public interface ModsCacheCallback {

}
