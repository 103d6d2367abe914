package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The data binding of voc_feedback_sheet.xml that DataBinderMapperImpl creates for the layout: VocBinding, whose
 * views it finds by id.
 */
public class VocFeedbackSheetBinding extends VocBinding {
    public VocFeedbackSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
