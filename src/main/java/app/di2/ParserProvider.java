package app.di2;

import app.barcode.BarcodeRepository;
import app.barcode.BarcodeUseCase;

public abstract class ParserProvider implements fb.d_2 {
    public static BarcodeUseCase provide(AppModule module, BarcodeRepository barcodeRepository) {
        // Builds the barcode use case on top of the given barcode repository.
        return (BarcodeUseCase)fb.c_2.d(module.provideBarcodeUseCase(barcodeRepository));
    }
}
