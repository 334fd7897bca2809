// Stand-in for the AppLovin SDK (com.applovin.sdk.AppLovinSdkConfiguration): what initialisation reports.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
