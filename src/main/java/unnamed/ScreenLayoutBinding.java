/*
 * View binding for one screen. It keeps final references to sixteen views of a layout rooted in a
 * ConstraintLayout and returns that layout from getRoot. Nothing here finds or inflates views; the
 * constructor receives them ready.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmelio.app.ui.widget.HtmlTextView;

public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * NonNull is an annotation for tools; nothing here checks the constructor arguments at run
     * time, so a null passed in is stored as is.
     */
    @NonNull
    public final Button firstButton;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final HtmlTextView htmlText;
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and several share a type (four TextViews, two Groups, two
     * RecyclerViews, two Buttons), so a swapped pair still compiles. The mapping is: 1 root, 2
     * firstGroup, 3 animationView, 4 firstText, 5 secondText, 6 firstButton, 7 htmlText, 8
     * thirdText, 9 secondGroup, 10 firstList, 11 secondButton, 12 imageView, 13 editText, 14
     * progressBar, 15 secondList, 16 fourthText.
     */
    public ScreenLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Button button, @NonNull HtmlTextView htmlTextView, @NonNull TextView textView3, @NonNull Group group2, @NonNull RecyclerView recyclerView, @NonNull Button button2, @NonNull AppCompatImageView appCompatImageView, @NonNull EditText editText, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView2, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.firstGroup = group;
        this.animationView = lottieAnimationView;
        this.firstText = textView;
        this.secondText = textView2;
        this.firstButton = button;
        this.htmlText = htmlTextView;
        this.thirdText = textView3;
        this.secondGroup = group2;
        this.firstList = recyclerView;
        this.secondButton = button2;
        this.imageView = appCompatImageView;
        this.editText = editText;
        this.progressBar = progressBar;
        this.secondList = recyclerView2;
        this.fourthText = textView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the ConstraintLayout given as the first constructor argument.
        return this.rootView;
    }
}
