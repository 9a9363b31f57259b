package app.eventqr

import android.graphics.Bitmap

/** The user's event QR code, drawn as a bitmap (what EventQrFragment shows). */
typealias ScanResult = Bitmap
