/*
 * Wraps activity_profile's root LinearLayout and ten views found by id in a holder whose fields
 * never change after construction. inflate builds the tree and passes it to bind. bind finds each
 * view in a fixed order, throws a NullPointerException naming the first id it cannot find, and
 * only then calls the private constructor. Java callers reach the views as public final fields and
 * the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of activity_profile.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView userNameTv;

    /**
     * The layout has two ProgressBar views, kept apart only by their ids: progressBar and loader.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final TextView profileDiscountInfo;

    @NonNull
    public final RecyclerView profileItemRv;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final Button saveButton;

    /**
     * Private: bind is the only caller, and it calls only after every lookup passed, so no field
     * is null.
     */
    private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView avatarImage, @NonNull TextView userNameTv, @NonNull ProgressBar progressBar, @NonNull TextView progressTv, @NonNull TextView profileDiscountInfo, @NonNull RecyclerView profileItemRv, @NonNull ProgressBar loader, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.avatarImage = avatarImage;
        this.userNameTv = userNameTv;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.profileDiscountInfo = profileDiscountInfo;
        this.profileItemRv = profileItemRv;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false, even when attaching is asked for, makes the inflater return
        // the layout's own root rather than the parent, which is what bind needs; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Lookups go in field order, and each message carries the full resource name of the
        // missing id. For a layout without loader, the first eight lookups succeed and the ninth
        // throws.
        ImageView ivBack = rootView.findViewById(R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBack));
        }
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        ImageView avatarImage = rootView.findViewById(R.id.avatarImage);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarImage));
        }
        TextView userNameTv = rootView.findViewById(R.id.userNameTv);
        if (userNameTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.userNameTv));
        }
        // findViewById is generic, so a view of another class under one of these ids fails with
        // ClassCastException at the assignment, before the null check.
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
        }
        TextView progressTv = rootView.findViewById(R.id.progressTv);
        if (progressTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressTv));
        }
        TextView profileDiscountInfo = rootView.findViewById(R.id.profileDiscountInfo);
        if (profileDiscountInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profileDiscountInfo));
        }
        RecyclerView profileItemRv = rootView.findViewById(R.id.profileItemRv);
        if (profileItemRv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profileItemRv));
        }
        ProgressBar loader = rootView.findViewById(R.id.loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loader));
        }
        Button saveButton = rootView.findViewById(R.id.saveButton);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.saveButton));
        }
        // The cast assumes the root is a LinearLayout; any other type throws ClassCastException
        // once all ten views were found.
        return new ActivityProfileBinding((LinearLayout) rootView, ivBack, tvTitle, avatarImage, userNameTv, progressBar, progressTv, profileDiscountInfo, profileItemRv, loader, saveButton);
    }
}
