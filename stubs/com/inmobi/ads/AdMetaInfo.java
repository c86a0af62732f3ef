// Stand-in for the InMobi SDK's loaded-ad info.
package com.inmobi.ads;

public class AdMetaInfo {
}
