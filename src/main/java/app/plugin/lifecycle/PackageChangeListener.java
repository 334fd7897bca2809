/*
 * Two callbacks, each giving a package name and a second string value.
 */
package app.plugin.lifecycle;

public interface PackageChangeListener {

    void onPackageMoved(String packageName, String value);

    void onPackageRenamed(String packageName, String value);
}
