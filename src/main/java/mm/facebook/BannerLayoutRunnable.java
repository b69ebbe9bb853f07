/*
 * Re-measures a FacebookBannerView with EXACTLY specs at its current width and height, then lays
 * it out again at its current bounds, so the children it holds are sized and placed inside that
 * fixed box; FacebookBannerView posts it on each requestLayout.
 */
package mm.facebook;

import android.view.View;
import android.widget.RelativeLayout;

class BannerLayoutRunnable implements Runnable{
    final FacebookBannerView bannerView;

    BannerLayoutRunnable(FacebookBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        bannerView.measure(View.MeasureSpec.makeMeasureSpec(bannerView.getWidth(),
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bannerView.getHeight(),
                        View.MeasureSpec.EXACTLY));
        bannerView.layout(bannerView.getLeft(), bannerView.getTop(),
                bannerView.getRight(), bannerView.getBottom());
    }
}
