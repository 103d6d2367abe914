/*
 * Binds the loyalty introduction layout: four text views, a LinearLayout used as a margin spacer
 * and a RecyclerView, all under a LinearLayout root. bind resolves the six views by id in field
 * order. It throws a NullPointerException naming the first id it cannot find, so every constructed
 * binding has all six fields set. The inflate overloads inflate the layout and pass the result to
 * bind.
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
 * View binding of fragment_loyalty_introduce.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyIntroduceBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtSkip;

    @NonNull
    public final android.widget.TextView txtShowMore;

    @NonNull
    public final android.widget.TextView txtGotIt;

    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Typed as LinearLayout, so the view with id dummyMarginView must be one, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout dummyMarginView;

    /**
     * The RecyclerView is only referenced here; its adapter and layout manager are left to the
     * caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvLoyaltyIntroduce;

    private FragmentLoyaltyIntroduceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtSkip, @NonNull android.widget.TextView txtShowMore, @NonNull android.widget.TextView txtGotIt, @NonNull android.widget.TextView txtTitle, @NonNull android.widget.LinearLayout dummyMarginView, @NonNull androidx.recyclerview.widget.RecyclerView rcvLoyaltyIntroduce) {
        this.rootView = rootView;
        this.txtSkip = txtSkip;
        this.txtShowMore = txtShowMore;
        this.txtGotIt = txtGotIt;
        this.txtTitle = txtTitle;
        this.dummyMarginView = dummyMarginView;
        this.rcvLoyaltyIntroduce = rcvLoyaltyIntroduce;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params while the returned view stays the root; adding it below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loyalty_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyIntroduceBinding bind(@NonNull View rootView) {
        // Each check throws before later lookups run; a layout missing txtGotIt and txtTitle
        // reports only txtGotIt.
        android.widget.TextView txtSkip = rootView.findViewById(R.id.txtSkip);
        if (txtSkip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtSkip));
        }
        android.widget.TextView txtShowMore = rootView.findViewById(R.id.txtShowMore);
        if (txtShowMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtShowMore));
        }
        android.widget.TextView txtGotIt = rootView.findViewById(R.id.txtGotIt);
        if (txtGotIt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtGotIt));
        }
        android.widget.TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        // Lookups match the root itself or any descendant by id, and the result is cast to the
        // declared type on assignment.
        android.widget.LinearLayout dummyMarginView = rootView.findViewById(R.id.dummyMarginView);
        if (dummyMarginView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dummyMarginView));
        }
        androidx.recyclerview.widget.RecyclerView rcvLoyaltyIntroduce = rootView.findViewById(R.id.rcvLoyaltyIntroduce);
        if (rcvLoyaltyIntroduce == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcvLoyaltyIntroduce));
        }
        // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
        // the layout root is not a LinearLayout.
        return new FragmentLoyaltyIntroduceBinding((android.widget.LinearLayout) rootView, txtSkip, txtShowMore, txtGotIt, txtTitle, dummyMarginView, rcvLoyaltyIntroduce);
    }
}
