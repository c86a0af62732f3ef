// Stand-in for an obfuscated exoplayer class of the AppLovin SDK.
package com.applovin.exoplayer2.c

class e
