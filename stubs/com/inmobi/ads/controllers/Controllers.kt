// Stand-ins for obfuscated ad controllers of the InMobi SDK.
package com.inmobi.ads.controllers

import android.widget.RelativeLayout
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.p7
import java.lang.ref.WeakReference
import stubs.StubCalls.rec

class a_2 {
    class f { companion object { fun b(t: a_2) = rec("a_2.f.b", t) } }

    class e { companion object { fun a(p: p7, t: a_2) = rec("a_2.e.a", p, t) } }

    class k { companion object { fun a(t: a_2, r: WeakReference<*>) = rec("a_2.k.a", t, r) } }

    companion object {
        fun l(): String {
            rec("a_2.l")
            return "InMobi"
        }
    }
}

class e {
    companion object {
        fun w(t: e) = rec("e.w", t)
        fun l(t: e, s: InMobiAdRequestStatus) = rec("e.l", t, s)
        fun o(t: e, i: AdMetaInfo) = rec("e.o", t, i)
    }
}

class b { companion object { fun a(t: b, l: RelativeLayout) = rec("b.a", t, l) } }
