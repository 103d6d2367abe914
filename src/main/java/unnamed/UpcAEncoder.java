/*
 * Only the UPC_A format is accepted, and any other, including null, throws
 * IllegalArgumentException before any encoding happens. Contents such as "123456789012" reach the
 * EAN-13 encoder as "0123456789012", with the hints passed on unchanged.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.EnumMap;

/**
 * Encodes UPC-A contents by prefixing a "0" and delegating to the EAN-13 encoder.
 */
public final class UpcAEncoder implements BarcodeWriter {

    public final Ean13Encoder encoder = new Ean13Encoder();

    @Override
    public final BarcodeMatrix
    encode(final String contents, final BarcodeType format,
            final EnumMap hints) throws WriterException {
        if (format != BarcodeType.UPC_A) {
            throw new IllegalArgumentException(
                    "Can only encode UPC-A, but got " + format);
        }
        return this.encoder
                .encode("0" + contents, BarcodeType.EAN_13, hints);
    }

}
