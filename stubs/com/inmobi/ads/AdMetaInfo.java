// Stand-in for the InMobi SDK's ad meta info.
package com.inmobi.ads;

public class AdMetaInfo {
}
