package mm.unitysad;

/**
 * Lets a top-level class create the inner BannerListener bound to a given view.
 */
class BannerListenerProxy extends UnityBannerView.BannerListener {
    final UnityBannerView bannerView;

    BannerListenerProxy(UnityBannerView bannerView) {
        // BannerListener is an inner class, so it needs the enclosing view
        bannerView.super();
        this.bannerView = bannerView;
    }
}
