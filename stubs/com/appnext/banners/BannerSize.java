// Stand-in for the Appnext SDK (com.appnext.banners.BannerSize).
package com.appnext.banners;

public enum BannerSize {
    BANNER,
    MEDIUM_RECTANGLE
}
