package app.renroro.otmonkey

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.renroro.otmonkey.activity.MainActivity
import app.renroro.otmonkey.storage.TinyDB
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/**
 * Starts the app as it joins itself: MainActivity through AppKurs and Koin, against the stand-in
 * server through the otmonkey.server setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("otmonkey.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the activities too: AppCompat keeps live ones in a static list that outlives a test. */
    @After
    fun stopApp() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        stopKoin()
    }

    val app get() = RuntimeEnvironment.getApplication()

    val db get() = TinyDB(app)

    val green get() = ContextCompat.getColor(app, R.color.colorGreen)
    val red get() = ContextCompat.getColor(app, R.color.colorRed)

    /** Starts the app; the controller holds the current activity, also after a recreate. */
    fun launchController(country: String? = null): ActivityController<MainActivity> {
        country?.let { db.putString(Const.CURRENT_COUNTRY, it) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }
    }

    fun launch(country: String? = null): MainActivity = launchController(country).get()

    /** Launches and waits for Home's rates, so the country is loaded. */
    fun start(country: String? = null) = launch(country).also { waitFor { it.rows(R.id.rvRates).isNotEmpty() } }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets 100 ms pass on the main looper, so posted work and layout run. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until the condition holds; network answers arrive meanwhile. */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun MainActivity.navigate(id: Int) {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(id)
        idle()
    }

    val MainActivity.fragment: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first()

    fun MainActivity.tab(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun MainActivity.openOther(label: String) {
        tab(R.id.navigation_other)
        rows(R.id.rvMenu).row(label).performClick()
        idle()
    }

    /** Texts of every TextView under this view, in layout order. */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun View.shown(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    /** The row views of a list, laid out. */
    fun RecyclerView.rows(): List<View> {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map(::getChildAt)
    }

    fun MainActivity.rows(id: Int) = findViewById<RecyclerView>(id).rows()

    fun List<View>.row(text: String) = first { text in it.texts() }

    /** Change text colour and arrow drawable of a rate row. */
    fun View.change() = findViewById<TextView>(R.id.txtChange).currentTextColor to
            shadowOf(findViewById<ImageView>(R.id.imgIndex).drawable).createdFromResId

    /**
     * Pulls to refresh and waits until the spinner stops. A drag starts the spinner, but the end
     * of its animation, which calls the listener, needs drawn frames that Robolectric does not
     * make: the listener is called as the drag would.
     */
    fun SwipeRefreshLayout.pull() {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !isRefreshing }
    }

    /** The text shared through the chooser that was started last. */
    fun MainActivity.sharedText(): String? = shadowOf(this).nextStartedActivity.let {
        assertEquals(Intent.ACTION_CHOOSER, it.action)
        @Suppress("DEPRECATION")
        it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    }
}
