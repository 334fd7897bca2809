/*
 * Single-method callback through which a caller receives a PackageInfo, which may be null.
 */
package app.blacklist;

import android.content.pm.PackageInfo;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOo/OooOo;",
		"", "Landroid/content/pm/PackageInfo;", "pkgInfo", "", "", "core_release"}, k = 1, mv = {1, 6, 0})
public 
interface PackageFoundListener {
	void onPackageFound(@Nullable PackageInfo packageInfo);
}
