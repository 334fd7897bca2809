/*
 * Adds nothing to PackageInfo2; it only gives that shape another type name.
 */
package app.bundle;

public class BundleInfo extends PackageInfo2 {
}
