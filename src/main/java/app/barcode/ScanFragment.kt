/*
 * Shows a live camera preview, reads QR, PDF417 and Code 128 barcodes from the analysis frames,
 * and passes each result to the view model. Once the view model supplies a camera provider, the
 * fragment asks for the camera permission; only when it is granted are the preview and analysis
 * use cases bound. Scan outcomes, errors, offline notices and timed notices come back as LiveData
 * and are shown as item views stacked in the bottom panel. The badge-scan flag and session id read
 * from the arguments decide the overlay, the header text and what is sent with each scanned code.
 */
package app.barcode

import android.Manifest
import android.graphics.RectF
import android.media.Image
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import at.intros.api.models.SessionScanResponseStrings
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import app.connectivity.AspectRatioUtils
import app.connectivity.ImageLoader
import app.connectivity.ImageShape
import app.ui.binding.FrameImageTextBinding
import app.ui.binding.ScannerBinding
import util.safeLet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ad.ThemeColors
import ui.tint.ColorParser
import ui.tint.DialogUtil
import ui.tint.FontUtils
import ui.tint.RectScaler
import ui.tint.ViewStyler
import java.util.concurrent.Executors

class ScanFragment : BaseHiltFragment() {

    private lateinit var binding: ScannerBinding
    private val viewModelHolder: ScanViewModel by viewModels()

    private var cameraProvider: ProcessCameraProvider? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var scaleX = 1f
    private var scaleY = 1f
    private var scaleDetector: ScaleGestureDetector? = null
    private var cameraSelector: CameraSelector? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null

    private var isBadgeScan: Boolean = true
    private var barcodeTitle: String = ""
    private var sessionScanId: Long? = null

    // --- Permission launcher ---
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            if (cameraProvider != null) {
                startPreview()
                startAnalysis()
            }
        } else {
            activity?.let { activity ->
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    DialogUtil.openAppSettings(activity)
                }
                DialogUtil.showMessage(activity, "Camera permission is needed for this option")
                activity.supportFragmentManager.popBackStack()
            }
        }
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments win over saved state; with neither, the defaults above remain.
        val bundle = arguments ?: savedInstanceState ?: return
        readScanArguments(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListeners()
        observeViewModel()
        observeCamera()
    }

    // -------------------------------------------------------------------------
    // Setup
    // -------------------------------------------------------------------------

    private fun readScanArguments(bundle: Bundle) {
        // Bundle.getLong returns 0 for a missing key, so once any bundle is read sessionScanId is
        // 0 rather than null when no id was passed.
        isBadgeScan = bundle.getBoolean("ARGS_IS_BADGE_SCAN", true)
        barcodeTitle = bundle.getString("ARGS_BARCODE_TITLE") ?: ""
        sessionScanId = bundle.getLong("ARGS_SESSION_SCAN_ID")
    }

    private fun setupViews() {
        FontUtils.applyFont(App.instance.latoBold, binding.hintText, binding.statusText)
        // The overlay is shown only for session scans, that is when isBadgeScan is false.
        binding.overlayLayout.isVisible = !isBadgeScan
        binding.statusText.text = barcodeTitle
    }

    private fun setupClickListeners() {
        // Tapping controlsPanel leaves the screen, and tapping torchIcon opens the help URL.
        binding.controlsPanel.setOnClickListener { onBackClick() }
        binding.torchIcon.setOnClickListener { onHelpClick() }
    }

    private fun onBackClick() {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onHelpClick() {
        openScanHelp()
    }

    // -------------------------------------------------------------------------
    // ViewModel observations
    // -------------------------------------------------------------------------

    private fun observeViewModel() {
        viewModelHolder.container.observe(viewLifecycleOwner) { container ->
            applyTheme(container?.themeColors)
        }
        viewModelHolder.translations.observe(viewLifecycleOwner) { translation ->
            applyHeaderText(translation)
        }
        viewModelHolder.scanResult.observe(viewLifecycleOwner) { pair ->
            addScanItemView(pair.first, pair.second[0].thingId, pair.second[0].name, 0)
        }
        viewModelHolder.error.observe(viewLifecycleOwner) { message ->
            addScanItemView("-1", -1L, message, if (message.isNullOrBlank()) 1 else 2)
        }
        viewModelHolder.offlineMessage.observe(viewLifecycleOwner) { message ->
            addScanItemView("-1", -1L, message, 4)
        }
        viewModelHolder.toast.observe(viewLifecycleOwner) { toast ->
            showTemporaryNotice(toast)
        }
    }

    private fun observeCamera() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Each provider the view model emits replaces the stored one and asks for the permission
        // again, so the use cases are rebound through the permission callback.
        viewModelHolder.observeCameraProvider().observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // -------------------------------------------------------------------------
    // Scan item panel management
    // -------------------------------------------------------------------------

    private fun addScanItemView(code: String, thingId: Long?, message: String?, style: Int) {
        // Items are only appended here, so several results can stack up in the bottom panel until
        // the user swipes or taps them away, or until showTemporaryNotice clears the panel.
        val itemBinding = FrameImageTextBinding.inflate(getLayoutInflater())
        itemBinding.root.tag = thingId

        val viewStyler = ScanResultPresenter(itemBinding, message, style, viewModelHolder.translations.value, object : GestureCallback {
            override fun onSwipe(code: String) {
                binding.bottomPanel.removeView(itemBinding.root)
            }

            // actionStyle is not read here. The decision rests on the style this item was created
            // with.
            override fun onTap(actionStyle: Int) {
                // Only a successful scan item (style 0) opens the scanned profile
                if (style == 0) {
                    // A style-0 item with a null thingId is removed without opening anything.
                    thingId?.let { id ->
                        viewModelHolder.submitBarcode(code)
                        (activity as? MainFragmentActivity)?.openUserProfile(id, true, null)
                    }
                }
                // This runs for every tap, so each item is single-use whether or not it opened a
                // profile.
                binding.bottomPanel.removeView(itemBinding.root)
            }
        })
        viewStyler.attachGestureDetector()
        binding.bottomPanel.addView(itemBinding.root)
    }

    // -------------------------------------------------------------------------
    // Camera setup
    // -------------------------------------------------------------------------

    private fun startAnalysis() {
        // A new scanner client is created on each call, and it is limited to the three listed
        // formats.
        val scanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE,
                    Barcode.FORMAT_PDF417,
                    Barcode.FORMAT_CODE_128
                )
                .build()
        )

        // Unbinding the previous analysis first keeps at most one analyzer bound when permission
        // is granted again.
        imageAnalysis?.let { cameraProvider?.unbind(it) }

        val analysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(computeAspectRatio())
            .setTargetRotation(binding.previewView.display.rotation)
            .build()
            .also { useCase ->
                useCase.setAnalyzer(Executors.newSingleThreadExecutor()) { imageProxy ->
                    processImage(scanner, imageProxy)
                }
            }

        bindUseCase(analysis)
        imageAnalysis = analysis
    }

    private fun bindUseCase(useCase: UseCase) {
        // runCatching turns a binding failure into null instead of a crash.
        safeLet(
            runCatching {
                cameraProvider?.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, useCase)
            }.getOrNull(),
            context
        ) { camera, ctx ->
            camera.cameraInfo.zoomState.value?.zoomRatio?.let {
                // A pinch detector is built only when the camera reports a zoom state. Each
                // successful bind replaces it, so pinches drive the most recently bound camera.
                scaleDetector = ScaleGestureDetector(
                    ctx,
                    object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        override fun onScale(detector: ScaleGestureDetector): Boolean {
                            camera.cameraInfo.zoomState.value?.let {
                                // The zoom is scaled relative to the current ratio. For example,
                                // at 2.0 a pinch with scaleFactor 1.1 asks for 2.2.
                                camera.cameraControl.setZoomRatio(it.zoomRatio * detector.scaleFactor)
                            }
                            return true
                        }
                    }
                )
            }
        }
        // The listener consumes every touch. With no detector yet, touches are swallowed and
        // nothing zooms.
        binding.previewView.setOnTouchListener { v, event ->
            v.performClick()
            scaleDetector?.onTouchEvent(event)
            true
        }
    }

    private fun startPreview() {
        // As with analysis, the old preview is unbound before the new one is bound.
        preview?.let { cameraProvider?.unbind(it) }
        val previewUseCase = Preview.Builder()
            .setTargetAspectRatio(computeAspectRatio())
            .setTargetRotation(binding.previewView.display.rotation)
            .build()
            .also { useCase ->
                useCase.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
        bindUseCase(previewUseCase)
        preview = previewUseCase
    }

    @OptIn(ExperimentalGetImage::class)
    private fun processImage(scanner: BarcodeScanner, imageProxy: ImageProxy) {
        // These factors map frame coordinates to view coordinates. For example, a 1080-pixel-wide
        // view over a 480-pixel-wide frame gives scaleX = 2.25. They are recomputed for every
        // frame.
        scaleX = binding.previewView.width / imageProxy.width.toFloat()
        scaleY = binding.previewView.height / imageProxy.height.toFloat()

        // The frame's rotation is passed on so ML Kit reads the image upright.
        val image: Image = imageProxy.image!!
        val input = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

        scanner.process(input)
            .addOnSuccessListener { barcodes ->
                if (barcodes.isNotEmpty()) {
                    // Each barcode overwrites the box, so the last barcode in the list is the one
                    // drawn. Every barcode is still reported to the view model.
                    barcodes.forEach { barcode ->
                        barcode.boundingBox?.let { binding.barcodeBox.setRect(RectScaler.scale(it, scaleX, scaleY)) }
                        viewModelHolder.scanBarcode(barcode, isBadgeScan, sessionScanId)
                    }
                } else {
                    // An empty rectangle clears the box when a frame contains no barcode.
                    binding.barcodeBox.setRect(RectF())
                }
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun computeAspectRatio(): Int {
        // If the preview view has no display yet, the metrics stay at 0 by 0 and are passed on as
        // they are.
        val metrics = DisplayMetrics()
        binding.previewView.display?.getRealMetrics(metrics)

        return AspectRatioUtils.getAspectRatioType(
            metrics.widthPixels,
            metrics.heightPixels
        )
    }

    // -------------------------------------------------------------------------
    // UI helpers
    // -------------------------------------------------------------------------

    private fun applyTheme(themeColors: ThemeColors?) {
        // A null themeColors passes null for every colour, and ColorParser decides the result.
        binding.root.setBackgroundColor(ColorParser.parseColor(themeColors?.backgroundColor))
        binding.overlayLayout.setBackgroundColor(ColorParser.parseColor(themeColors?.backgroundColor))

        ViewStyler.tintBackgrounds(
            ColorParser.parseColor(themeColors?.primaryColor),
            binding.toolbar,
            binding.controlsPanel,
        )
        ViewStyler.tintImages(
            ColorParser.parseColor(themeColors?.textColor),
            binding.galleryIcon,
            binding.torchIcon,
            binding.backIcon
        )
        binding.hintText.setTextColor(ColorParser.parseColor(themeColors?.textColor))
        binding.statusText.setTextColor(ColorParser.parseColor(themeColors?.textColor))
    }

    private fun showTemporaryNotice(pair: Pair<Boolean, SessionScanResponseStrings>) {
        val emphasize = pair.first
        val title = pair.second.title
        val description = pair.second.description
        // The feedback plays only for emphasized notices, which also get the yellow icon instead
        // of the red one.
        if(emphasize) context?.let { DialogUtil.playFeedback(it) }
        // Clearing the panel first makes the notice the only item shown.
        binding.bottomPanel.removeAllViews()
        val itemBinding = FrameImageTextBinding.inflate(getLayoutInflater())
        ImageLoader.setResource(
            itemBinding.secondImageView,
            if (emphasize) R.drawable.alert_yellow else R.drawable.alert_red,
            ImageShape.NONE,
            false
        )
        FontUtils.applyFont(App.instance.latoBold, itemBinding.subtitleView)
        FontUtils.applyFont(App.instance.latoRegular, itemBinding.titleView)
        itemBinding.imageView.isGone = true
        itemBinding.subtitleView.text = title
        HtmlTextUtils.set(itemBinding.titleView, description)
        binding.bottomPanel.addView(itemBinding.root)
        // After 3000 ms, scanning is stopped and the panel is emptied again. This also removes any
        // items added during those three seconds.
        lifecycleScope.launch {
            delay(3000)
            viewModelHolder.stopScanning()
            binding.bottomPanel.removeAllViews()
        }
    }

    private fun openScanHelp() {
        context?.let {
            // The URL is passed on even when translations have not loaded yet, in which case it is
            // null.
            val url = viewModelHolder.translations.value?.badgeScanningTooltipUrl
            (this.activity as? MainFragmentActivity)?.openUrl(url, "Scan Help")
        }
    }

    private fun applyHeaderText(translation: Translation) {
        // Badge scans use the scan action label, and session scans use the session scanner header.
        binding.hintText.text = if(isBadgeScan)
            translation.scanActionLabel else translation.sessionScannerHeader
    }
}
