/*
 * Re-measures a UnityBannerView with EXACTLY specs at its current width and height, then lays it
 * out again at its current bounds, so a newly loaded banner child is sized within that box.
 */
package mm.unitysad;

import android.view.View;
import android.widget.RelativeLayout;

class UnityLayoutRunnable implements Runnable{
    final UnityBannerView bannerView;

    UnityLayoutRunnable(UnityBannerView bannerView) {
        this.bannerView = bannerView;
    }

    public void run() {
        bannerView.measure(View.MeasureSpec.makeMeasureSpec(bannerView.getWidth(),
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bannerView.getHeight(),
                        View.MeasureSpec.EXACTLY));
        bannerView.layout(bannerView.getLeft(), bannerView.getTop(),
                bannerView.getRight(), bannerView.getBottom());
    }
}
