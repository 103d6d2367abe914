/*
 * Keeps the dialog's 27 views as final fields, filled in constructor order, and one labels
 * variable, model, set through the abstract setModel. Alias getters let the dialog and
 * ScreenUpdateObserver reach the same views under their own names. Several aliases point at one
 * view: getEcCheckBox and getAddOnCheckBox both return chbxEc, getFilterResultHandler and
 * getCheckInTimeText return txtStandardTime, getViewBinding and getCheckOutTimeText return
 * txtStandardTimeSecondary, and getCachedViews and getGuestNameText return txtLcStaticText. This
 * class does not accept variables by id and watches no fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * The generated abstract binding of help_checkin_checkout_dialog_lyt.xml (early check-in / late
 * check-out help dialog), written by hand: the views as CommonFaqItemBinding5 (its implementation)
 * hands them over, and the labels variable [model]. HelpcheckincheckoutDialog (which names it
 * FaqItemBindingBase) and ScreenUpdateObserver case 4 read the views under their own names: the
 * getters below are those names.
 */
public abstract class HelpCheckInOutBinding extends ViewDataBinding {
    /**
     * The fields follow the constructor's parameter order, and the subclass passes the views in
     * that order. Reordering a parameter without matching the subclass binds each field to a
     * different view.
     */
    @NonNull public final Button btnPayAtHotel;
    @NonNull public final CheckBox chbxEc;
    @NonNull public final CheckBox chbxLc;
    @NonNull public final ImageView closeButton;
    @NonNull public final Group groupEc;
    @NonNull public final Group groupLc;
    @NonNull public final Group groupPurchased;
    @NonNull public final Group groupStandardTime;
    @NonNull public final ImageView imEc;
    @NonNull public final ImageView imLc;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final TextView txtAmtPayable;
    @NonNull public final TextView txtEcTitle;
    @NonNull public final TextView txtEcDescp;
    @NonNull public final TextView txtEcPrice;
    @NonNull public final TextView txtEcStaticText;
    @NonNull public final TextView txtHeader;
    @NonNull public final TextView txtLcTitle;
    @NonNull public final TextView txtLcAvailable;
    @NonNull public final TextView txtLcDescp;
    @NonNull public final TextView txtLcPrice;
    @NonNull public final TextView txtLcStaticText;
    @NonNull public final TextView txtRequestSendStatic;
    @NonNull public final TextView txtRequestSubmitted;
    @NonNull public final TextView txtStandardTime;
    @NonNull public final TextView txtStandardTimeSecondary;

    /** The labels the layout shows (the dialog sets DbHelper). */
    @Nullable
    protected DbHelper model;

    protected HelpCheckInOutBinding(Object component, View root, Button btnPayAtHotel, CheckBox chbxEc,
            CheckBox chbxLc, ImageView closeButton, Group groupEc, Group groupLc, Group groupPurchased,
            Group groupStandardTime, ImageView imEc, ImageView imLc, ProgressBar progressBar,
            ConstraintLayout rootLayout, TextView txtAmtPayable, TextView txtEcTitle, TextView txtEcDescp,
            TextView txtEcPrice, TextView txtEcStaticText, TextView txtHeader, TextView txtLcTitle,
            TextView txtLcAvailable, TextView txtLcDescp, TextView txtLcPrice, TextView txtLcStaticText,
            TextView txtRequestSendStatic, TextView txtRequestSubmitted, TextView txtStandardTime,
            TextView txtStandardTimeSecondary) {
        // The 0 means no observable local fields are registered, which is why onFieldChange below
        // has nothing to react to.
        super(component, root, 0);
        this.btnPayAtHotel = btnPayAtHotel;
        this.chbxEc = chbxEc;
        this.chbxLc = chbxLc;
        this.closeButton = closeButton;
        this.groupEc = groupEc;
        this.groupLc = groupLc;
        this.groupPurchased = groupPurchased;
        this.groupStandardTime = groupStandardTime;
        this.imEc = imEc;
        this.imLc = imLc;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.txtAmtPayable = txtAmtPayable;
        this.txtEcTitle = txtEcTitle;
        this.txtEcDescp = txtEcDescp;
        this.txtEcPrice = txtEcPrice;
        this.txtEcStaticText = txtEcStaticText;
        this.txtHeader = txtHeader;
        this.txtLcTitle = txtLcTitle;
        this.txtLcAvailable = txtLcAvailable;
        this.txtLcDescp = txtLcDescp;
        this.txtLcPrice = txtLcPrice;
        this.txtLcStaticText = txtLcStaticText;
        this.txtRequestSendStatic = txtRequestSendStatic;
        this.txtRequestSubmitted = txtRequestSubmitted;
        this.txtStandardTime = txtStandardTime;
        this.txtStandardTimeSecondary = txtStandardTimeSecondary;
    }

    public abstract void setModel(@Nullable DbHelper model);

    /**
     * getDbHelper reads model directly. setDbHelper goes through setModel, so the subclass's
     * setter runs whichever name the caller uses.
     */
    @Nullable public DbHelper getDbHelper() { return model; }
    public void setDbHelper(@Nullable DbHelper dbHelper) { setModel(dbHelper); }

    // The dialog's names.
    public Button getConfirmButton() { return btnPayAtHotel; }
    public CheckBox getEcCheckBox() { return chbxEc; }
    public CheckBox getLcCheckBox() { return chbxLc; }
    public ImageView getInfoButton() { return closeButton; }
    public Group getEcGroup() { return groupEc; }
    public Group getLcGroup() { return groupLc; }
    public Group getSuccessGroup() { return groupPurchased; }
    public Group getFormGroup() { return groupStandardTime; }
    /**
     * The return type is ProgressBar, so a caller of this name gets the dialog's progress bar.
     */
    public ProgressBar getRemoveCodeButton() { return progressBar; }
    public TextView getInfoLayout() { return txtHeader; }
    public TextView getFilterResultHandler() { return txtStandardTime; }
    public TextView getViewBinding() { return txtStandardTimeSecondary; }
    public TextView getCachedViews() { return txtLcStaticText; }
    /**
     * This getter and getPriceContextView both return txtAmtPayable, so text set through either
     * one lands on the same view.
     */
    public TextView getPriceFormatter() { return txtAmtPayable; }
    public TextView getPriceContextView() { return txtAmtPayable; }
    public TextView getEcLcStatusText() { return txtRequestSendStatic; }

    // ScreenUpdateObserver's names (the early check-in row, then the late check-out row).
    public Group getCheckInGroup() { return groupEc; }
    /**
     * Returns txtEcStaticText. No alias getter here returns txtLcAvailable, and none returns
     * rootLayout or txtRequestSubmitted; those are reached only by their field names.
     */
    public TextView getTxtElLcAvailable() { return txtEcStaticText; }
    public TextView getItemName() { return txtEcTitle; }
    public TextView getItemDescription() { return txtEcDescp; }
    public TextView getPriceText() { return txtEcPrice; }
    public ImageView getItemImage() { return imEc; }
    /**
     * Returns the same CheckBox as getEcCheckBox, so a listener set through either name replaces
     * one set through the other.
     */
    public CheckBox getAddOnCheckBox() { return chbxEc; }
    public CheckBox getLcAddOnCheckBox() { return chbxLc; }
    public TextView getLcItemName() { return txtLcTitle; }
    public TextView getLcItemDescription() { return txtLcDescp; }
    public TextView getLcPriceText() { return txtLcPrice; }
    public ImageView getLcItemImage() { return imLc; }
    /**
     * Returns the same view as getFilterResultHandler, and getCheckOutTimeText below returns the
     * same view as getViewBinding.
     */
    public TextView getCheckInTimeText() { return txtStandardTime; }
    public TextView getCheckOutTimeText() { return txtStandardTimeSecondary; }
    // The greeting the observer fills with the user's name is the static text the layout binds.
    public TextView getGuestNameText() { return txtLcStaticText; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed (count 0), so no field change ever asks for
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id here, so in this class the model arrives only through
        // setModel or setDbHelper.
        return false;
    }
}
