/*
 * Holds typed references to the views of one screen whose root is a ScrollView. The constructor
 * only stores each argument in the matching field and does no lookups or checks. getRoot returns
 * that scroll view.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class ScreenBinding3 implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    /**
     * field1EditText through field7EditText take the seven EditText arguments in order.
     */
    @NonNull
    public final EditText field1EditText;
    @NonNull
    public final EditText field2EditText;
    @NonNull
    public final EditText field3EditText;
    @NonNull
    public final EditText field4EditText;
    @NonNull
    public final EditText field5EditText;
    @NonNull
    public final EditText field6EditText;
    @NonNull
    public final EditText field7EditText;
    /**
     * The AppCompatImageView argument comes eleventh, after the RoundRectCornerImageView.
     */
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * imageView1 to imageView4 receive the four plain ImageView arguments in order.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    /**
     * labelN holds the Nth TextView argument: label1 is textView and label24 is textView24. The
     * fields are declared in string order (label1, label10, label11 …), not in numeric order.
     */
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label10;
    @NonNull
    public final TextView label11;
    @NonNull
    public final TextView label12;
    @NonNull
    public final TextView label13;
    @NonNull
    public final TextView label14;
    @NonNull
    public final TextView label15;
    @NonNull
    public final TextView label16;
    @NonNull
    public final TextView label17;
    @NonNull
    public final TextView label18;
    @NonNull
    public final TextView label19;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label20;
    @NonNull
    public final TextView label21;
    @NonNull
    public final TextView label22;
    @NonNull
    public final TextView label23;
    @NonNull
    public final TextView label24;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    /**
     * The progress bar is the eighteenth constructor argument, between the spinners and the
     * recycler view.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Receives the tenth constructor argument, the first image parameter.
     */
    @NonNull
    public final RoundRectCornerImageView photoImage;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The same object getRoot returns.
     */
    @NonNull
    public final ScrollView rootView;
    /**
     * spinner1 and spinner2 take the two Spinner arguments in order.
     */
    @NonNull
    public final Spinner spinner1;
    @NonNull
    public final Spinner spinner2;

    /**
     * Argument order differs from field declaration order: the scroll view, then the check box,
     * the seven edit texts, the photo, the icon, the four images, the two spinners, the progress
     * bar, the recycler view and the twenty-four text views. Swapping two arguments of the same
     * type still compiles, so callers must keep this exact order.
     */
    public ScreenBinding3(ScrollView scrollView, CheckBox checkBox, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, RoundRectCornerImageView roundRectCornerImageView, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, Spinner spinner, Spinner spinner2, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24) {
        this.rootView = scrollView;
        this.checkBox = checkBox;
        this.field1EditText = editText;
        this.field2EditText = editText2;
        this.field3EditText = editText3;
        this.field4EditText = editText4;
        this.field5EditText = editText5;
        this.field6EditText = editText6;
        this.field7EditText = editText7;
        this.photoImage = roundRectCornerImageView;
        this.iconImage = appCompatImageView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.spinner1 = spinner;
        this.spinner2 = spinner2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
        this.label7 = textView7;
        this.label8 = textView8;
        this.label9 = textView9;
        this.label10 = textView10;
        this.label11 = textView11;
        this.label12 = textView12;
        this.label13 = textView13;
        this.label14 = textView14;
        this.label15 = textView15;
        this.label16 = textView16;
        this.label17 = textView17;
        this.label18 = textView18;
        this.label19 = textView19;
        this.label20 = textView20;
        this.label21 = textView21;
        this.label22 = textView22;
        this.label23 = textView23;
        this.label24 = textView24;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
