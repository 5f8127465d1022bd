// Stand-in for the youth Banner 1.4 library: small working replacement written from this app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
