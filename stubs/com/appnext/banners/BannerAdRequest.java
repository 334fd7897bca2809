// Stand-in for the Appnext SDK (com.appnext.banners.BannerAdRequest): the stand-in takes no targeting.
package com.appnext.banners;

public class BannerAdRequest {
}
