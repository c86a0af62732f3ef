// Stand-in for the ironSource SDK's demand-only banner view.
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.ISBannerSize;

public class ISDemandOnlyBannerLayout extends FrameLayout {
    private ISDemandOnlyBannerListener bannerDemandOnlyListener;

    public ISDemandOnlyBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), size.getHeight()));
    }

    public ISDemandOnlyBannerListener getBannerDemandOnlyListener() { return bannerDemandOnlyListener; }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) { bannerDemandOnlyListener = listener; }
}
