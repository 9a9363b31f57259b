/*
 * Supplies a BarcodeUseCase by passing the BarcodeRepository to the module's
 * provideBarcodeUseCase; a null result throws NullPointerException.
 */
package app.di2;

import app.barcode.BarcodeRepository;
import app.barcode.BarcodeUseCase;

public abstract class ParserProvider implements dagger.internal.Factory {
    public static BarcodeUseCase provide(AppModule module, BarcodeRepository barcodeRepository) {
        return (BarcodeUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBarcodeUseCase(barcodeRepository));
    }
}
