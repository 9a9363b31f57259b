package app.barcode

/** Scanning badges and session codes. */
interface BarcodeUseCase

class BarcodeUseCaseImpl(private val barcodeRepository: BarcodeRepository) : BarcodeUseCase
