/*
 * Binds the fragment_loyalty_points layout: a LinearLayout root plus twenty-one views found by id.
 * They are a points title, subtitle, value, image and discount text, followed by four groups named
 * bronze, silver, gold and diamond. Each group has the same four parts in the same order: a
 * TextView label, a LinearLayoutCompat, a plain View and a point TextView. inflate turns the
 * resource into a tree and passes its root to bind, which checks every id in declaration order and
 * builds the binding only when all are present.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of fragment_loyalty_points.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyPointsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the received view to LinearLayout, so a layout with another
     * top element fails there with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Ids in this layout are already camel case, so each field name equals its resource id, for
     * example txtLoyaltyPointTitle maps to R.id.txtLoyaltyPointTitle.
     */
    @NonNull
    public final android.widget.TextView txtLoyaltyPointTitle;

    @NonNull
    public final android.widget.TextView txtLoyaltyPointSubtitle;

    @NonNull
    public final android.widget.TextView txtLoyaltyPoints;

    @NonNull
    public final android.widget.ImageView imgLoyaltyPoints;

    @NonNull
    public final android.widget.TextView txtLoyaltyPointDiscount;

    /**
     * Start of the bronze group; silver, gold and diamond repeat the same label, container, view
     * and point-text pattern. Adding a tier takes one field of each kind, a constructor parameter
     * and assignment, a lookup in bind and an argument in the final constructor call, all in
     * matching positions.
     */
    @NonNull
    public final android.widget.TextView txtBronze;

    /**
     * Typed as the appcompat LinearLayoutCompat, not the framework LinearLayout the root uses; the
     * layout must declare that class or a subclass under llBronze, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llBronze;

    /**
     * Declared as plain View, so any widget class under this id is accepted, but callers get only
     * View methods without casting.
     */
    @NonNull
    public final android.view.View viewBronze;

    @NonNull
    public final android.widget.TextView txtBronzePoint;

    @NonNull
    public final android.widget.TextView txtSilver;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llSilver;

    @NonNull
    public final android.view.View viewSilver;

    @NonNull
    public final android.widget.TextView txtSilverPoint;

    @NonNull
    public final android.widget.TextView txtGold;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llGold;

    @NonNull
    public final android.view.View viewGold;

    @NonNull
    public final android.widget.TextView txtGoldPoint;

    @NonNull
    public final android.widget.TextView txtDiamond;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llDiamond;

    @NonNull
    public final android.view.View viewDiamond;

    @NonNull
    public final android.widget.TextView txtDiamondPoint;

    /**
     * Parameter order must match the argument order at the end of bind; many parameters share a
     * type, so a swap would still compile and wire views to the wrong fields.
     */
    private FragmentLoyaltyPointsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtLoyaltyPointTitle, @NonNull android.widget.TextView txtLoyaltyPointSubtitle, @NonNull android.widget.TextView txtLoyaltyPoints, @NonNull android.widget.ImageView imgLoyaltyPoints, @NonNull android.widget.TextView txtLoyaltyPointDiscount, @NonNull android.widget.TextView txtBronze, @NonNull androidx.appcompat.widget.LinearLayoutCompat llBronze, @NonNull android.view.View viewBronze, @NonNull android.widget.TextView txtBronzePoint, @NonNull android.widget.TextView txtSilver, @NonNull androidx.appcompat.widget.LinearLayoutCompat llSilver, @NonNull android.view.View viewSilver, @NonNull android.widget.TextView txtSilverPoint, @NonNull android.widget.TextView txtGold, @NonNull androidx.appcompat.widget.LinearLayoutCompat llGold, @NonNull android.view.View viewGold, @NonNull android.widget.TextView txtGoldPoint, @NonNull android.widget.TextView txtDiamond, @NonNull androidx.appcompat.widget.LinearLayoutCompat llDiamond, @NonNull android.view.View viewDiamond, @NonNull android.widget.TextView txtDiamondPoint) {
        this.rootView = rootView;
        this.txtLoyaltyPointTitle = txtLoyaltyPointTitle;
        this.txtLoyaltyPointSubtitle = txtLoyaltyPointSubtitle;
        this.txtLoyaltyPoints = txtLoyaltyPoints;
        this.imgLoyaltyPoints = imgLoyaltyPoints;
        this.txtLoyaltyPointDiscount = txtLoyaltyPointDiscount;
        this.txtBronze = txtBronze;
        this.llBronze = llBronze;
        this.viewBronze = viewBronze;
        this.txtBronzePoint = txtBronzePoint;
        this.txtSilver = txtSilver;
        this.llSilver = llSilver;
        this.viewSilver = viewSilver;
        this.txtSilverPoint = txtSilverPoint;
        this.txtGold = txtGold;
        this.llGold = llGold;
        this.viewGold = viewGold;
        this.txtGoldPoint = txtGoldPoint;
        this.txtDiamond = txtDiamond;
        this.llDiamond = llDiamond;
        this.viewDiamond = viewDiamond;
        this.txtDiamondPoint = txtDiamondPoint;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return the parent, not the
        // layout root that bind must receive; passing the parent still lets the inflater create
        // matching layout params.
        View root = inflater.inflate(R.layout.fragment_loyalty_points, parent, false);
        // With attachToParent true, parent must be non-null here, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyPointsBinding bind(@NonNull View rootView) {
        // Lookups follow field declaration order and the first null stops bind; with both
        // txtLoyaltyPoints and txtGold absent, only txtLoyaltyPoints is reported.
        android.widget.TextView txtLoyaltyPointTitle = rootView.findViewById(R.id.txtLoyaltyPointTitle);
        if (txtLoyaltyPointTitle == null) {
            // getResourceName gives the full id name, of the form package:id/txtLoyaltyPointTitle,
            // which is appended to the fixed message prefix.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyPointTitle));
        }
        android.widget.TextView txtLoyaltyPointSubtitle = rootView.findViewById(R.id.txtLoyaltyPointSubtitle);
        if (txtLoyaltyPointSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyPointSubtitle));
        }
        android.widget.TextView txtLoyaltyPoints = rootView.findViewById(R.id.txtLoyaltyPoints);
        if (txtLoyaltyPoints == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyPoints));
        }
        android.widget.ImageView imgLoyaltyPoints = rootView.findViewById(R.id.imgLoyaltyPoints);
        if (imgLoyaltyPoints == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgLoyaltyPoints));
        }
        android.widget.TextView txtLoyaltyPointDiscount = rootView.findViewById(R.id.txtLoyaltyPointDiscount);
        if (txtLoyaltyPointDiscount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyPointDiscount));
        }
        android.widget.TextView txtBronze = rootView.findViewById(R.id.txtBronze);
        if (txtBronze == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtBronze));
        }
        // The inferred target type of the generic findViewById here is LinearLayoutCompat, so the
        // cast is checked at this assignment.
        androidx.appcompat.widget.LinearLayoutCompat llBronze = rootView.findViewById(R.id.llBronze);
        if (llBronze == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llBronze));
        }
        // The null check still matters for a plain View: its type can never mismatch, but the id
        // can still be absent from the tree.
        android.view.View viewBronze = rootView.findViewById(R.id.viewBronze);
        if (viewBronze == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewBronze));
        }
        android.widget.TextView txtBronzePoint = rootView.findViewById(R.id.txtBronzePoint);
        if (txtBronzePoint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtBronzePoint));
        }
        android.widget.TextView txtSilver = rootView.findViewById(R.id.txtSilver);
        if (txtSilver == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtSilver));
        }
        androidx.appcompat.widget.LinearLayoutCompat llSilver = rootView.findViewById(R.id.llSilver);
        if (llSilver == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llSilver));
        }
        android.view.View viewSilver = rootView.findViewById(R.id.viewSilver);
        if (viewSilver == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewSilver));
        }
        android.widget.TextView txtSilverPoint = rootView.findViewById(R.id.txtSilverPoint);
        if (txtSilverPoint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtSilverPoint));
        }
        android.widget.TextView txtGold = rootView.findViewById(R.id.txtGold);
        if (txtGold == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtGold));
        }
        androidx.appcompat.widget.LinearLayoutCompat llGold = rootView.findViewById(R.id.llGold);
        if (llGold == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llGold));
        }
        android.view.View viewGold = rootView.findViewById(R.id.viewGold);
        if (viewGold == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewGold));
        }
        android.widget.TextView txtGoldPoint = rootView.findViewById(R.id.txtGoldPoint);
        if (txtGoldPoint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtGoldPoint));
        }
        android.widget.TextView txtDiamond = rootView.findViewById(R.id.txtDiamond);
        if (txtDiamond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtDiamond));
        }
        androidx.appcompat.widget.LinearLayoutCompat llDiamond = rootView.findViewById(R.id.llDiamond);
        if (llDiamond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llDiamond));
        }
        android.view.View viewDiamond = rootView.findViewById(R.id.viewDiamond);
        if (viewDiamond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewDiamond));
        }
        android.widget.TextView txtDiamondPoint = rootView.findViewById(R.id.txtDiamondPoint);
        if (txtDiamondPoint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtDiamondPoint));
        }
        // All twenty-one views are non-null here; the root cast to LinearLayout is the last check
        // and can still throw ClassCastException.
        return new FragmentLoyaltyPointsBinding((android.widget.LinearLayout) rootView, txtLoyaltyPointTitle, txtLoyaltyPointSubtitle, txtLoyaltyPoints, imgLoyaltyPoints, txtLoyaltyPointDiscount, txtBronze, llBronze, viewBronze, txtBronzePoint, txtSilver, llSilver, viewSilver, txtSilverPoint, txtGold, llGold, viewGold, txtGoldPoint, txtDiamond, llDiamond, viewDiamond, txtDiamondPoint);
    }
}
