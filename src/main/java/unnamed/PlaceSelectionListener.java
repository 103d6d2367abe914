package unnamed;

import androidx.annotation.NonNull;

public interface PlaceSelectionListener {
    void setListener(@NonNull PlaceMap map);
}
