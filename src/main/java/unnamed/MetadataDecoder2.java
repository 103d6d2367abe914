/*
 * Contract for turning one metadata input buffer into a Metadata object.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

public interface MetadataDecoder2 {

    Metadata decode(MetadataInput metadataInputBuffer);

}
