/*
 * Callback interface that receives a non-null GoogleMap through setListener.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.android.gms.maps.GoogleMap;

public interface PlaceSelectionListener {
    void setListener(@NonNull GoogleMap map);
}
