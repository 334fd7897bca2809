// Stand-in for the Appnext SDK (com.appnext.banners.JSBannerAdapter): the base of banner adapters.
package com.appnext.banners;

public abstract class JSBannerAdapter {
}
