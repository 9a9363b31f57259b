package app.image

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

// The drawable behind the id must be a BitmapDrawable, otherwise the cast fails.
fun ImageBitmap.Companion.resource(resources: Resources, id: Int): ImageBitmap {
    // Passing null as the theme loads the drawable without theme attributes applied.
    val drawable = resources.getDrawable(id, null)
    return (drawable as BitmapDrawable).bitmap.asImageBitmap()
}
