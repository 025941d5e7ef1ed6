/*
 * Shows a bitmap that a double tap zooms to 2x and a downward drag dismisses while unzoomed. One
 * float state holds the scale: the tap handler writes it, the drag handler reads it, and the
 * image's graphics layer applies it.
 */
package ai.evlarel.app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ZoomableImage(
    bitmap: ImageBitmap,
    onDismiss: () -> Unit,
    key: Int,
) {
    // Keyed so the zoom state resets when the key changes.
    val scale = remember(key) { mutableFloatStateOf(1f) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(key) {
                // Any scale above 1 goes back to 1, and otherwise it becomes 2, so repeated double
                // taps alternate 1, 2, 1.
                detectTapGestures(
                    onDoubleTap = {
                        scale.floatValue = if (scale.floatValue > 1f) 1f else 2f
                    }
                )
            }
            .pointerInput(key) {
                // A downward drag past the threshold dismisses, but only when not zoomed in.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    // The lambda runs once movement passes touch slop, and offset is the movement
                    // beyond slop with positive y meaning down, so 60px down at scale 1 dismisses.
                    val drag = awaitTouchSlopOrCancellation(down.id) { change, offset ->
                        if (offset.y > 50f && scale.floatValue == 1f) {
                            onDismiss()
                        }
                    }
                    // drag is null when the gesture was cancelled or lifted before passing slop.
                    drag?.consume()
                }
            },
    ) {
        // Scaling in the graphics layer leaves the layout size unchanged and zooms around the
        // centre.
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(scaleX = scale.floatValue, scaleY = scale.floatValue)
        )
    }
}
