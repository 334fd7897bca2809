/*
 * Single callback that carries the package name for an event.
 */
package app.plugin.lifecycle;

public interface PackageNameCallback {

    void onPackageEvent(String packageName);
}
