// Stand-in for CameraX's camera provider: this host has no camera (CameraX finds none to configure).
// It binds the app's use cases to the stand-in camera (stubs.camera.StandInCamera), whose frames come
// from image files that a test or the start command's `camera FILE.png` action names. Only the members
// the app calls are here; it replaces the library's class of the same name in the build output.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import stubs.camera.StandInCamera;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    /** Kotlin callers compiled against the library reach getInstance through its companion. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return ProcessCameraProvider.getInstance(context);
        }
    }

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * The selector is ignored here and the use cases are always bound. CameraX, by contrast, picks
     * a camera by the selector and throws when none matches.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return StandInCamera.bind(owner, useCases);
    }

    public void unbind(UseCase... useCases) {
        StandInCamera.unbind(useCases);
    }

    public void unbindAll() {
        StandInCamera.unbindAll();
    }
}
