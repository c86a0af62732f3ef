// Stand-in for the Unity Ads SDK's banner size.
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width, height;

    public UnityBannerSize(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
