// Stand-in for the ironSource SDK's banner size.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    private final int width, height;

    public ISBannerSize(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
