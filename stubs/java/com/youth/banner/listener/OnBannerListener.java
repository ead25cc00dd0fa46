// Stand-in for the com.youth.banner library: told which banner page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
