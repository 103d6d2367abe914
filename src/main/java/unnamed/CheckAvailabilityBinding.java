/*
 * Abstract data-binding holder for the check-availability layout. It keeps one final reference to
 * each view passed to the constructor: mostly text views, plus cards, input layouts, an edit
 * field, a spinner, a progress bar, a scroll view, a button and an image view. It also keeps a
 * mutable CheckAvailabilityModel field for a generated subclass to use, and that subclass supplies
 * setModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belmelio.app.longstay.model.CheckAvailabilityModel;
import com.belmelio.app.longstay.utils.RoundRectCornerImageView;

public abstract class CheckAvailabilityBinding extends ViewDataBinding {

    /**
     * Stays null until something assigns it; setModel is the abstract hook through which a
     * subclass takes a new model.
     */
    public CheckAvailabilityModel mModel;

    @NonNull
    public final TextView mbinding1;

    @NonNull
    public final CardView mbinding10;

    @NonNull
    public final TextView mbinding11;

    @NonNull
    public final TextView mbinding12;

    @NonNull
    public final TextView mbinding13;

    @NonNull
    public final TextView mbinding14;

    @NonNull
    public final TextView mbinding15;

    @NonNull
    public final TextView mbinding16;

    @NonNull
    public final TextView mbinding17;

    @NonNull
    public final TextView mbinding18;

    @NonNull
    public final EditText mbinding2;

    @NonNull
    public final TextInputLayout mbinding3;

    @NonNull
    public final TextInputLayout mbinding4;

    @NonNull
    public final TextView mbinding5;

    @NonNull
    public final LinearLayout mbinding6;

    @NonNull
    public final TextView mbinding7;

    @NonNull
    public final RelativeLayout mbinding8;

    @NonNull
    public final TextView mbinding9;

    /**
     * The parameter order is not the field order. For example, mbinding13 comes before mbinding12,
     * and mbinding15, mbinding6 and mbinding14 follow in that order, so callers must pass views
     * positionally in exactly this sequence. Most parameters are TextViews, so swapping two of
     * them still compiles but wires the wrong view to a field.
     */
    public CheckAvailabilityBinding(Object dataBindingComponent, View root, @NonNull TextView mbinding1, @NonNull CardView mbinding10, @NonNull TextView mbinding11, @NonNull TextView mbinding13, @NonNull TextView mbinding12, @NonNull TextView mbinding15, @NonNull LinearLayout mbinding6, @NonNull TextView mbinding14, @NonNull RelativeLayout mbinding8, @NonNull TextView mbinding9, @NonNull TextView mbinding7, @NonNull TextInputLayout mbinding3, @NonNull EditText mbinding2, @NonNull TextInputLayout mbinding4, @NonNull TextView mbinding5, @NonNull TextView mbinding16, @NonNull TextView mbinding17, @NonNull RoundRectCornerImageView mbindingLocal, @NonNull TextInputLayout mbindingLocal2, @NonNull NestedScrollView mbinding20, @NonNull TextInputEditText mbinding19, @NonNull ProgressBar mbinding21, @NonNull TextView mbinding22, @NonNull Spinner mbinding23, @NonNull CardView mbinding24, @NonNull TextView mbindingLocal3, @NonNull TextView mbindingLocal4, @NonNull TextView mbinding18, @NonNull TextView mbinding25, @NonNull TextView mbinding26, @NonNull TextView mbindingLocal5, @NonNull Button mbindingLocal6, @NonNull TextView mbindingLocal7) {
        // A local field count of 0 means no observable model fields are tracked, so changes to
        // mModel's contents do not trigger rebinding through this base.
        super(dataBindingComponent, root, 0);
        this.mbinding1 = mbinding1;
        this.mbinding10 = mbinding10;
        this.mbinding11 = mbinding11;
        this.mbinding13 = mbinding13;
        this.mbinding12 = mbinding12;
        this.mbinding15 = mbinding15;
        this.mbinding6 = mbinding6;
        this.mbinding14 = mbinding14;
        this.mbinding8 = mbinding8;
        this.mbinding9 = mbinding9;
        this.mbinding7 = mbinding7;
        this.mbinding3 = mbinding3;
        this.mbinding2 = mbinding2;
        this.mbinding4 = mbinding4;
        this.mbinding5 = mbinding5;
        this.mbinding16 = mbinding16;
        this.mbinding17 = mbinding17;
        // These fields are declared below the constructor but are still assigned here, as Java
        // requires every final field to be set exactly once in each constructor.
        this.mbindingLocal = mbindingLocal;
        this.mbindingLocal2 = mbindingLocal2;
        this.mbinding20 = mbinding20;
        this.mbinding19 = mbinding19;
        this.mbinding21 = mbinding21;
        this.mbinding22 = mbinding22;
        this.mbinding23 = mbinding23;
        this.mbinding24 = mbinding24;
        this.mbindingLocal3 = mbindingLocal3;
        this.mbindingLocal4 = mbindingLocal4;
        this.mbinding18 = mbinding18;
        this.mbinding25 = mbinding25;
        this.mbinding26 = mbinding26;
        this.mbindingLocal5 = mbindingLocal5;
        this.mbindingLocal6 = mbindingLocal6;
        this.mbindingLocal7 = mbindingLocal7;
    }

    /**
     * This group and those after it are set only in the constructor above. Their declared types
     * must match the parameter types, for example the custom rounded image view and the
     * TextInputEditText.
     */
    @NonNull
    public final RoundRectCornerImageView mbindingLocal;

    @NonNull
    public final TextInputLayout mbindingLocal2;

    @NonNull
    public final TextView mbindingLocal3;

    @NonNull
    public final TextView mbindingLocal4;

    @NonNull
    public final TextView mbindingLocal5;

    @NonNull
    public final Button mbindingLocal6;

    @NonNull
    public final TextView mbindingLocal7;

    @NonNull
    public final NestedScrollView mbinding20;

    @NonNull
    public final TextInputEditText mbinding19;

    @NonNull
    public final ProgressBar mbinding21;

    @NonNull
    public final TextView mbinding22;

    @NonNull
    public final Spinner mbinding23;

    @NonNull
    public final CardView mbinding24;

    @NonNull
    public final TextView mbinding25;

    @NonNull
    public final TextView mbinding26;

    /**
     * Abstract, so the concrete binding decides how the model is stored and pushed to the views.
     */
    public abstract void setModel(CheckAvailabilityModel checkAvailabilityModel);
}
