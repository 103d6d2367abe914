/*
 * Declares the views a data-binding layout exposes: two buttons, email, password and phone inputs,
 * a country spinner, a progress bar, several text views and LinearLayout rows, and a success
 * section with its own titles. The constructor only stores each view and passes the binding
 * component and root on to ViewDataBinding. The binding logic itself is left to a concrete
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.ui.widget.RTextInputLayout;

/**
 * The class is abstract because ViewDataBinding leaves its binding methods, such as
 * executeBindings, to a concrete subclass.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
   @NonNull
   public final Button primaryButton;

   @NonNull
   public final Button secondaryButton;

   @NonNull
   public final ImageView logoImage;

   @NonNull
   public final EditText emailInput;

   /**
    * Typed as the app's own RTextInputLayout rather than a framework class, so callers can use
    * that widget's methods without a cast.
    */
   @NonNull
   public final RTextInputLayout passwordLayout;

   @NonNull
   public final EditText passwordInput;

   @NonNull
   public final ImageView clearImage;

   @NonNull
   public final RelativeLayout rootContainer;

   @NonNull
   public final LinearLayout firstRow;

   @NonNull
   public final LinearLayout secondRow;

   @NonNull
   public final LinearLayout thirdRow;

   @NonNull
   public final LinearLayout fourthRow;

   @NonNull
   public final EditText phoneInput;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final Spinner countrySpinner;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final LinearLayout fifthRow;

   @NonNull
   public final TextView messageText;

   @NonNull
   public final TextView errorText;

   @NonNull
   public final TextView hintText;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final LinearLayout successLayout;

   @NonNull
   public final TextView thankYouTitle;

   @NonNull
   public final TextView getInTouchMessage;

   @NonNull
   public final LinearLayout formHeader;

   @NonNull
   public final LinearLayout formBody;

   @NonNull
   public final LinearLayout formFooter;

   /**
    * The arguments are positional, and many share a type, such as the LinearLayout rows and the
    * TextViews. A swapped pair still compiles but binds the wrong view, so callers must keep the
    * declared order.
    */
   public FormLayoutBinding(Object _bindingComponent, View _root,
       Button primaryButton, Button secondaryButton, ImageView logoImage, EditText emailInput,
       RTextInputLayout passwordLayout, EditText passwordInput, ImageView clearImage,
       RelativeLayout rootContainer, LinearLayout firstRow, LinearLayout secondRow,
       LinearLayout thirdRow, LinearLayout fourthRow, EditText phoneInput, ProgressBar progressBar,
       Spinner countrySpinner, TextView titleText, LinearLayout fifthRow, TextView messageText,
       TextView errorText, TextView hintText, TextView footerText, LinearLayout successLayout,
       TextView thankYouTitle, TextView getInTouchMessage, LinearLayout formHeader,
       LinearLayout formBody, LinearLayout formFooter) {
     // The zero tells ViewDataBinding that this binding tracks no observable local fields, so no
     // field observers are allocated.
     super(_bindingComponent, _root, 0);
     this.primaryButton = primaryButton;
     this.secondaryButton = secondaryButton;
     this.logoImage = logoImage;
     this.emailInput = emailInput;
     this.passwordLayout = passwordLayout;
     this.passwordInput = passwordInput;
     this.clearImage = clearImage;
     this.rootContainer = rootContainer;
     this.firstRow = firstRow;
     this.secondRow = secondRow;
     this.thirdRow = thirdRow;
     this.fourthRow = fourthRow;
     this.phoneInput = phoneInput;
     this.progressBar = progressBar;
     this.countrySpinner = countrySpinner;
     this.titleText = titleText;
     this.fifthRow = fifthRow;
     this.messageText = messageText;
     this.errorText = errorText;
     this.hintText = hintText;
     this.footerText = footerText;
     this.successLayout = successLayout;
     this.thankYouTitle = thankYouTitle;
     this.getInTouchMessage = getInTouchMessage;
     this.formHeader = formHeader;
     this.formBody = formBody;
     this.formFooter = formFooter;
   }
}
