/*
 * Reuses the AndroidX FileProvider behavior unchanged, under a class in this package.
 */
package com.dalbera.plugin.virtual_space.ui.provider;

public class FileProvider extends androidx.core.content.FileProvider {
}
