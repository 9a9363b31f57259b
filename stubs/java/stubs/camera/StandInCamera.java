// Stand-in for the device's camera, which this host lacks. The stand-in ProcessCameraProvider binds
// the app's use cases here; show(file) plays one camera frame: the image file is read (PNG/JPEG),
// turned into a YUV_420_888 media image (its luminance as the Y plane, grey chroma) and handed to each
// bound ImageAnalysis's analyzer on the analyzer's executor, as CameraX does with a frame. The camera's
// zoom control keeps the ratio asked for. Tests and the start command's `camera FILE.png` action call it.
package stubs.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

public final class StandInCamera {
    private static final List<UseCase> BOUND = new ArrayList<>();
    /** The zoom ratio last asked for through the camera control. */
    public static volatile float zoomRatio = 1f;

    private StandInCamera() {
    }

    public static synchronized Camera bind(LifecycleOwner owner, UseCase... useCases) {
        BOUND.addAll(Arrays.asList(useCases));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(useCases);
            }
        });
        return (Camera) proxy(Camera.class, (name, args) -> name.equals("getCameraInfo") ? proxy(CameraInfo.class, (n, a) -> n.equals("getZoomState") ? new MutableLiveData<>(zoomState()) : null)
                : name.equals("getCameraControl") ? proxy(CameraControl.class, (n, a) -> {
                    // Every control call returns an already completed future with a null value,
                    // and only setZoomRatio changes anything. It stores any ratio, even outside 1
                    // to 8, whereas CameraX fails the future with IllegalArgumentException for a
                    // ratio outside the camera's range.
                    if (n.equals("setZoomRatio")) {
                        zoomRatio = (Float) a[0];
                    }
                    return Futures.immediateFuture(null);
                }) : null);
    }

    public static synchronized void unbind(UseCase... useCases) {
        BOUND.removeAll(Arrays.asList(useCases));
    }

    public static synchronized void unbindAll() {
        BOUND.clear();
    }

    /** Plays the image [file] as one frame to every bound analysis; false when nothing analyses frames. */
    public static boolean show(File file) throws IOException {
        BufferedImage picture = ImageIO.read(file);
        if (picture == null) {
            throw new IOException("Not an image: " + file);
        }
        int w = picture.getWidth(), h = picture.getHeight();
        byte[] luma = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(x, y);
                luma[y * w + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
        byte[] chroma = new byte[(w / 2) * (h / 2)];
        Arrays.fill(chroma, (byte) 128);
        List<UseCase> bound;
        synchronized (StandInCamera.class) {
            bound = new ArrayList<>(BOUND);
        }
        boolean shown = false;
        for (UseCase useCase : bound) {
            // Frames are always YUV_420_888 at the picture's own size, whatever output format or
            // resolution the analysis asks for, unlike CameraX; Preview or ImageCapture use cases
            // get nothing.
            if (useCase instanceof ImageAnalysis) {
                ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(useCase, "mSubscribedAnalyzer");
                Executor executor = (Executor) field(useCase, "mSubscribedAnalyzerExecutor");
                if (analyzer != null && executor != null) {
                    ImageProxy frame = frame(new Frame(w, h, luma, chroma));
                    executor.execute(() -> analyzer.analyze(frame));
                    shown = true;
                }
            }
        }
        return shown;
    }

    private static Object field(Object target, String name) {
        try {
            Field f = ImageAnalysis.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ZoomState zoomState() {
        // The range is fixed at 1 to 8 and linear zoom always reads 0, whereas CameraX reports the
        // device's range and a linear zoom derived from the ratio.
        return (ZoomState) proxy(ZoomState.class, (name, args) -> name.equals("getMaxZoomRatio") ? 8f : name.equals("getMinZoomRatio") ? 1f
                : name.equals("getLinearZoom") ? 0f : zoomRatio);
    }

    private static ImageProxy frame(Frame image) {
        Rect crop = new Rect(0, 0, image.getWidth(), image.getHeight());
        ImageInfo info = (ImageInfo) proxy(ImageInfo.class, (name, args) -> name.equals("getTimestamp") ? image.getTimestamp() : null);
        return (ImageProxy) proxy(ImageProxy.class, (name, args) -> {
            switch (name) {
                case "getImage": return image;
                case "getImageInfo": return info;
                case "getWidth": return image.getWidth();
                case "getHeight": return image.getHeight();
                case "getFormat": return image.getFormat();
                case "getCropRect": return crop;
                case "close": image.close(); return null;
                default: return null;
            }
        });
    }

    private interface Handler {
        Object answer(String name, Object[] args);
    }

    /** An interface answered by [handler]; unanswered primitives are 0 or false. */
    private static Object proxy(Class<?> type, Handler handler) {
        return Proxy.newProxyInstance(StandInCamera.class.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(p);
            }
            if (method.getName().equals("equals")) {
                return p == args[0];
            }
            Object answer = handler.answer(method.getName(), args);
            Class<?> r = method.getReturnType();
            if (answer == null && r.isPrimitive() && r != void.class) {
                return r == boolean.class ? (Object) false : r == float.class ? (Object) 0f : r == long.class ? (Object) 0L : r == double.class ? (Object) 0d : (Object) 0;
            }
            return answer;
        });
    }

    /** One YUV_420_888 frame: the luminance plane and two grey chroma planes. */
    private static final class Frame extends Image {
        private final int width, height;
        private final Plane[] planes;
        private final long timestamp = System.nanoTime();

        Frame(int width, int height, byte[] luma, byte[] chroma) {
            this.width = width;
            this.height = height;
            this.planes = new Plane[] {plane(luma, width, 1), plane(chroma, width / 2, 1), plane(chroma.clone(), width / 2, 1)};
        }

        private static Plane plane(byte[] bytes, int rowStride, int pixelStride) {
            return new Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return pixelStride; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            };
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        /**
         * Closing releases nothing, so the next show still delivers, unlike CameraX, which gives
         * the analyzer no further frame until the last one is closed.
         */
        @Override public void close() { }
    }
}
