// Stand-in for the Vungle SDK's banner view: reports its impression once attached to a window.
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    private final String placementId;
    private final PlayAdCallback callback;
    private boolean viewed;

    VungleBanner(Context context, String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
        addView(new View(context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!viewed) {
            viewed = true;
            callback.onAdViewed(placementId);
        }
    }

    /**
     * Only clears child views, while the real banner also releases its ad.
     */
    public void destroyAd() {
        removeAllViews();
    }
}
