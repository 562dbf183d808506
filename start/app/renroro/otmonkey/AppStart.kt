package app.renroro.otmonkey

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.renroro.otmonkey.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The app's start, not a test (`mvn test -Pstart`): Robolectric is the app's host here. It starts
 * the stand-in server, points the app at it, launches MainActivity through AppKurs as the manifest
 * declares them, waits for the Home screen's rates and saves a PNG of the screen. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("otmonkey.server", server.url())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val rates = activity.findViewById<RecyclerView>(R.id.rvRates)
            if ((rates?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/home.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home screen saved to ${file.absolutePath}")
        server.stop()
    }
}
