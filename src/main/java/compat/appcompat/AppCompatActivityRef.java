/*
 * Resolves the support-library AppCompatActivity class by its name through ReflectLookup and keeps
 * it as a single shared static class reference.
 */
package compat.appcompat;

import compat.reflect.ReflectLookup;

public final class AppCompatActivityRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.support.v7.app.AppCompatActivity");

}
