// Stand-in for androidx's RecyclerView, with its exception label public.
package androidx.recyclerview.widget

open class RecyclerView {
    fun exceptionLabel() = " RecyclerView{}"
}
