/*
 * Decodes the information field of a GS1 DataBar Expanded barcode by handing the whole job to the
 * general decoder from the base class.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

public final class ExpandedInfoDecoder extends AbstractExpandedDecoder {
    public ExpandedInfoDecoder(BitArray bitArray) {
        super(bitArray);
    }

    @Override
    public String parseInformation() throws NotFoundException, FormatException {
        // The result is the general decoder's a call with 5 and a fresh empty builder; its format
        // and not-found failures propagate.
        return getGeneralDecoder().a(5, new StringBuilder());
    }
}
