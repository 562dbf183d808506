package app.renroro.otmonkey

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.renroro.otmonkey.activity.MainActivity
import app.renroro.otmonkey.storage.TinyDB
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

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

    @After
    fun stopApp() {
        stopKoin()
    }

    val app get() = RuntimeEnvironment.getApplication()

    val db get() = TinyDB(app)

    fun launch(country: String? = null): MainActivity {
        country?.let { db.putString(Const.CURRENT_COUNTRY, it) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until the condition holds; network answers arrive meanwhile. */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun MainActivity.navigate(id: Int) {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    val MainActivity.fragment: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first()

    /** Texts of every TextView under this view, in layout order. */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
