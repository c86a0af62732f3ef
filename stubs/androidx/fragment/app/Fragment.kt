// Stand-in for androidx's Fragment.
package androidx.fragment.app

open class Fragment {
    override fun toString() = "Fragment{}"
}
