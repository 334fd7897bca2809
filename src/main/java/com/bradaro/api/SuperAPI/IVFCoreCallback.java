/*
 * Main-thread notice from VFCore after its app-readiness polling ends.
 */
package com.bradaro.api.SuperAPI;

/**
 * 供SDK调用
 */
public interface IVFCoreCallback {
    void onPackageManagerReady();

}
