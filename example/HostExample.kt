/*
 * Does the mediation host's part for one adapter, named by -Dadapter, and prints every callback
 * that the host receives. Run: mvn -q test -Dtest=HostExample -Dadapter=CLASS -Dserver=k=v,... -Dlocal=k=v,...
 */
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostExample {

    /**
     * Robolectric builds and sets up this activity before each test runs. The banner view is
     * attached to its content view. Full-screen ads are always shown on it, even when
     * -Dcontext=application picks the application context for the load.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set by the printing listener when onAdLoaded gets a View as its first argument. It stays
     * null when no banner was delivered, and then nothing is attached.
     */
    private var bannerView: View? = null

    @Test
    fun run() {
        // Only ClassNotFoundException is caught. Other reflection failures, such as a class with
        // no no-argument constructor, propagate and fail the test.
        val name = System.getProperty("adapter").orEmpty()
        val adapter = try {
            Class.forName(name).getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            println("Adapter class '$name' does not exist: nothing to run.")
            return
        }
        val server = extras("server")
        // Each value is tried as an Int, then as an exact "true" or "false", and is otherwise kept
        // as text. For example, "5" becomes 5, "false" becomes false, and "yes" stays "yes".
        val local: Map<String, Any> = extras("local").mapValues { (_, v) -> v.toIntOrNull() ?: v.toBooleanStrictOrNull() ?: v }
        val context: Context = if (System.getProperty("context") == "application") activity.application else activity
        println("host: ${adapter.javaClass.simpleName} on ${context.javaClass.simpleName}, server=$server, local=$local")

        // Branches are tried in order and the first matching type wins. An adapter that implements
        // several of these interfaces only runs the first matching branch.
        when (adapter) {
            is MediatedBannerAdapter -> {
                println("host: adapter info ${adapter.getAdapterInfo()}")
                // Draining the main looper after the load lets callbacks posted to the main thread
                // run before the banner is attached.
                adapter.loadBanner(context, printing(), local, server)
                idle()
                bannerView?.let {
                    // Adding the view to the window fires attach-state listeners. Idling
                    // afterwards runs whatever they post.
                    activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(it)
                    println("host: banner view attached")
                    idle()
                }
            }
            is MediatedInterstitialAdapter -> {
                println("host: adapter info ${adapter.getAdapterInfo()}")
                adapter.loadInterstitial(context, printing(), local, server)
                idle()
                println("host: isLoaded ${adapter.isLoaded()}")
                // The ad is shown only when the adapter reports it is loaded. Otherwise the run
                // goes straight on.
                if (adapter.isLoaded()) { adapter.showInterstitial(activity); idle() }
            }
            is MediatedRewardedAdapter -> {
                println("host: adapter info ${adapter.adapterInfo}")
                adapter.loadRewardedAd(context, printing<MediatedRewardedAdapterListener>(), local, server)
                idle()
                println("host: isLoaded ${adapter.isLoaded}")
                if (adapter.isLoaded) { adapter.showRewardedAd(activity); idle() }
            }
            is MediatedAppOpenAdAdapter -> {
                println("host: adapter info ${adapter.getAdapterInfo()}")
                adapter.loadAppOpenAd(context, printing(), local, server)
                idle()
                println("host: isLoaded ${adapter.isLoaded()}")
                if (adapter.isLoaded()) { adapter.showAppOpenAd(activity); idle() }
            }
            is MediatedNativeAdapter -> {
                println("host: adapter info ${adapter.getAdapterInfo()}")
                adapter.loadAd(context, printing<MediatedNativeAdapterListener>(), local, server)
                idle()
            }
            else -> println("host: ${adapter.javaClass.name} is no mediated adapter")
        }

        // The token request runs only when -Dtoken is set. Its pairs are parsed like the other
        // extras, so -Dtoken with no k=v pairs passes an empty map.
        if (System.getProperty("token") != null && adapter is MediatedBidderTokenLoader) {
            adapter.loadBidderToken(context, extras("token"), printing<MediatedBidderTokenLoadListener>())
            idle()
        }

        // Invalidation comes after every load, show and token call. isLoaded is printed again to
        // show the state it leaves. The native branch gets no onInvalidate call here.
        when (adapter) {
            is MediatedBannerAdapter -> adapter.onInvalidate()
            is MediatedInterstitialAdapter -> { adapter.onInvalidate(); println("host: isLoaded ${adapter.isLoaded()}") }
            is MediatedRewardedAdapter -> { adapter.onInvalidate(); println("host: isLoaded ${adapter.isLoaded}") }
            is MediatedAppOpenAdAdapter -> { adapter.onInvalidate(); println("host: isLoaded ${adapter.isLoaded()}") }
        }
        println("host: onInvalidate done")
        idle()
    }

    /**
     * Pieces without '=' are dropped, and each piece is split at its first '='. For example,
     * "a=1,b=c=d,x" gives {a=1, b=c=d}. A repeated key keeps its last value.
     */
    private fun extras(key: String): Map<String, String> =
        System.getProperty(key).orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }

    /**
     * Runs the tasks the main looper has queued, so posted callbacks print before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A listener of any host interface that prints each callback with its arguments. */
    private inline fun <reified T> printing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "printing ${T::class.java.simpleName}"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> {
                    // Object's own methods are answered above, because hashCode and equals need
                    // non-null results. Every other method is printed and returns null, which
                    // suits void callbacks.
                    println("callback: ${method.name}(${args?.joinToString { describe(it) }.orEmpty()})")
                    // A later onAdLoaded with a View replaces the earlier one. Only the last view
                    // is attached.
                    if (method.name == "onAdLoaded" && args?.get(0) is View) bannerView = args[0] as View
                    null
                }
            }
        } as T

    /**
     * Views print as class and layout size, such as "AdView@320x50", or "no params" when no layout
     * params are set.
     */
    private fun describe(arg: Any?): String = when (arg) {
        is View -> "${arg.javaClass.simpleName}@${arg.layoutParams?.let { "${it.width}x${it.height}" } ?: "no params"}"
        else -> arg.toString()
    }
}
