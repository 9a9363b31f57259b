// Stand-in for ML Kit's on-device barcode scanner, which needs Google Play services' native model
// that this host lacks. Its scanner hands each frame's luminance (the Y plane of the media image)
// to ZXing (com.google.zxing:core) and answers the codes found as ML Kit Barcodes. It replaces the
// library's class of the same name in the build output.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(null);
    }

    /**
     * The options are ignored here, so any format ZXing reads is reported. ML Kit, by contrast,
     * answers only the formats the options name.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // On a device ML Kit's init provider starts its context with the app (InputImage logs through it).
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(android.app.ActivityThread.currentApplication(),
                java.util.Arrays.asList(new com.google.mlkit.common.internal.CommonComponentRegistrar(), new com.google.mlkit.vision.common.internal.VisionCommonRegistrar()));
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanning.class.getClassLoader(), new Class<?>[] {BarcodeScanner.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "process":
                            return Tasks.forResult(decode((InputImage) args[0]));
                        case "getDetectorType":
                            return 1; // Detector.TYPE_BARCODE_SCANNING
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return null; // close, getOptionalFeatures
                    }
                });
    }

    /** The codes ZXing finds in the image's luminance: none, or the one it reads. */
    private static List<Barcode> decode(InputImage input) {
        Image image = input.getMediaImage();
        // An InputImage built from a bitmap or byte array gives no code here. ML Kit scans those
        // as well.
        if (image == null) {
            return Collections.emptyList();
        }
        Image.Plane y = image.getPlanes()[0];
        ByteBuffer buffer = y.getBuffer().duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(bytes, y.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        Rect box = new Rect();
        boolean first = true;
        for (ResultPoint p : result.getResultPoints()) {
            if (first) {
                box.set((int) p.getX(), (int) p.getY(), (int) p.getX(), (int) p.getY());
                first = false;
            } else {
                box.union((int) p.getX(), (int) p.getY());
            }
        }
        List<Barcode> found = new ArrayList<>();
        found.add(new Barcode(source(result, box)));
        return found;
    }

    private static BarcodeSource source(Result result, Rect box) {
        // Any other format comes back as FORMAT_UNKNOWN, unlike ML Kit, which names each format it
        // supports, such as EAN-13.
        int format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE
                : result.getBarcodeFormat() == BarcodeFormat.PDF_417 ? Barcode.FORMAT_PDF417
                : result.getBarcodeFormat() == BarcodeFormat.CODE_128 ? Barcode.FORMAT_CODE_128 : Barcode.FORMAT_UNKNOWN;
        return (BarcodeSource) Proxy.newProxyInstance(BarcodeScanning.class.getClassLoader(), new Class<?>[] {BarcodeSource.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getFormat":
                            return format;
                        case "getValueType":
                            // The value type is always TYPE_TEXT here, while ML Kit derives it
                            // from the content, for example TYPE_URL for a link.
                            return Barcode.TYPE_TEXT;
                        case "getBoundingBox":
                            return box;
                        case "getRawValue":
                        case "getDisplayValue":
                            return result.getText();
                        case "getRawBytes":
                            return result.getRawBytes();
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return null;
                    }
                });
    }
}
