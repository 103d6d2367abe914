/*
 * setModel stores the story, raises the changed flag and asks for a rebind. executeBindings later
 * clears that flag and writes the title, the reformatted date and the plain-text category.
 * hasPendingBindings reports the flag. With no observable fields or binding variables, field
 * changes and setVariable calls are ignored.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.model.TravelStoriesBlogModel;

/**
 * Data binding of res/layout/fragment_travel_stories_pager.xml (one travel-story page): its views
 * and the story shown, whose title, date and category the page's texts show.
 */
public class TravelStoriesPagerBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView postedOnText;
    @NonNull
    public final ImageView blogImage;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView titleText;

    @Nullable
    private TravelStoriesBlogModel model;
    /**
     * Set by setModel and cleared by executeBindings; it is the only pending-binding state this
     * binding keeps.
     */
    private boolean modelChanged;

    public TravelStoriesPagerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observable local fields are declared, which matches onFieldChange always returning
        // false.
        super(component, root, 0);
        actionButton = root.findViewById(R.id.action_button);
        postedOnText = root.findViewById(R.id.postedOnText);
        blogImage = root.findViewById(R.id.blogImage);
        categoryText = root.findViewById(R.id.categoryText);
        titleText = root.findViewById(R.id.titleText);
        // Tags the root so the data binding library can find this binding again from the view.
        setRootTag(root);
    }

    /** Binds an inflated fragment_travel_stories_pager view, as the generated bind(View) does. */
    @NonNull
    public static TravelStoriesPagerBinding bind(@NonNull View view) {
        // Goes through the library's binder mapper for this layout id with no binding component.
        return (TravelStoriesPagerBinding) ViewDataBinding.bind(null, view, R.layout.fragment_travel_stories_pager);
    }

    public void setModel(@Nullable TravelStoriesBlogModel model) {
        this.model = model;
        modelChanged = true;
        requestRebind();
    }

    @Nullable
    public TravelStoriesBlogModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first; a null model leaves all three texts as they were.
        modelChanged = false;
        if (model != null) {
            titleText.setText(model.getTitle());
            // The date string is parsed with the pattern yyyy-MM-dd and shown as dd MMM, yyyy; a
            // null date clears the text.
            postedOnText.setText(model.getDate() == null ? null : DateUtils.formatDate(model.getDate(), "yyyy-MM-dd", "dd MMM, yyyy"));
            // Html.fromHtml drops the markup, so a category of "<b>Food</b>" shows as "Food"; a
            // null category clears the text.
            categoryText.setText(model.getCategory() == null ? null : Html.fromHtml(model.getCategory()).toString());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return modelChanged;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
