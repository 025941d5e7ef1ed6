// The README's start, with Robolectric standing in for an Android device: it starts the backend
// stand-in, launches MainActivity and saves what the screen shows to target/screen.png.
package ai.evlarel.app.stubs

import ai.evlarel.app.MainActivity
import ai.evlarel.app.network.backendUrl
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        BackendStub().use { backend ->
            backendUrl = backend.url
            val view = Robolectric.setupActivity(MainActivity::class.java).window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
