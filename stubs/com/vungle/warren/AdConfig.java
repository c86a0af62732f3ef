// Stand-in for the Vungle SDK's ad settings and banner sizes.
package com.vungle.warren;

/**
 * Holds only banner sizes, unlike the real class, which carries playback settings.
 */
public class AdConfig {
    public enum AdSize {
        BANNER(320, 50), BANNER_SHORT(300, 50), BANNER_LEADERBOARD(728, 90), VUNGLE_MREC(300, 250);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
