/*
 * Binds payment methods to RecyclerView rows, each with an icon, a label and a nested bank grid.
 * setPaymentMethods replaces the backing list and refreshes it. onCreateViewHolder hands the
 * adapter's handler to each new holder, and onBindViewHolder resets every row to collapsed before
 * filling it. Tapping a row either selects the method through static PaymentMethodFragment calls
 * or animates the row's height to show or hide its banks. Tapping a bank either selects the method
 * with that bank or shows a minimum-amount message. Both tap handlers cast the listener to
 * PaymentMethodFragment.PaymentMethodHandler and reach the fragment through its screen field.
 */
package vn.wellaren.paymentsdk.ui;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.GridSpacingItemDecoration;
import unnamed.DimenRes;
import unnamed.DrawableRes;
import unnamed.ResourceIds;
import unnamed.StringIds;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.util.CurrencyUtils;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {

    /**
     * Every holder receives this listener. The constructor accepts only a PaymentMethodHandler, so
     * the casts in the holder's click handlers hold for rows this adapter creates.
     */
    @NonNull
    public final PaymentMethodListener listener;

    /**
     * This is a raw list of PaymentMethod items, indexed by adapter position in onBindViewHolder.
     * setPaymentMethods refills it in place, so this field is never reassigned.
     */
    @NonNull
    public final ArrayList paymentMethods;

    public interface PaymentMethodListener {
    }

    /**
     * Holds one row's views and its expand state. collapsedHeight is captured on the first
     * expanding tap and then reused by later toggles and by rebinding.
     */
    public static final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView icon;
        public final AppCompatTextView label;
        public final LinearLayout bankListLayout;
        public final RecyclerView bankList;

        public final BankListAdapter bankAdapter;

        /**
         * Set on every bind, and read by both tap handlers to decide what a tap does.
         */
        public PaymentMethod paymentMethod;
        public boolean expanded = false;
        /**
         * Zero means the row has never been expanded, so no collapsed height has been recorded
         * yet.
         */
        public int collapsedHeight = 0;
        /**
         * The last tapped row view. Its height becomes collapsedHeight on the first expansion.
         */
        public View clickedView;

        /**
         * Constructor
         * @param itemView View
         * @param listener PaymentMethodListener
         *
         */
        public PaymentMethodViewHolder(@NonNull final View itemView,
                @Nullable final PaymentMethodListener listener) {
            super(itemView);

            icon = itemView.findViewById(ResourceIds.icon);
            label = itemView.findViewById(ResourceIds.text);

            bankListLayout = itemView.findViewById(ResourceIds.layout_py_bank_list);
            bankList = itemView.findViewById(ResourceIds.list);

            // Bank taps act only when a listener exists. That listener must be a
            // PaymentMethodFragment.PaymentMethodHandler or the cast fails. A null bank is ignored.
            final BankListAdapter.OnBankClickListener bankClickListener = (Bank bank) -> {
                if (listener != null) {
                    final PaymentMethod method = paymentMethod;
                    getAdapterPosition();
                    final PaymentMethodFragment.PaymentMethodHandler handler =
                            (PaymentMethodFragment.PaymentMethodHandler) listener;
                    if (bank != null) {
                        final boolean disableInstallment = bank.isDisableInstallment();
                        final PaymentMethodFragment screen = handler.screen;
                        if (disableInstallment) {
                            screen.showMessage(screen.getResources()
                                    .getString(StringIds.installment_min_amount, bank.getBankName(),
                                            CurrencyUtils.format(bank.getMinAmount())));
                        } else {
                            PaymentMethodFragment.selectPaymentMethod(screen, method, bank);
                        }
                    }
                }
            };

            bankAdapter = new BankListAdapter(3, bankClickListener);
            bankAdapter.setReversed(true);

            // The size_1 dimension, in pixels, is used as the spacing between grid cells.
            int layoutSpace = itemView.getContext()
                    .getResources().getDimensionPixelSize(DimenRes.size_1);

            bankList.addItemDecoration(new GridSpacingItemDecoration(layoutSpace));
            // Lays the banks out three per row.
            bankList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            bankList.setAdapter(bankAdapter);
            itemView.setBackgroundResource(DrawableRes.ripple_select_state);
            itemView.setOnClickListener((View view) -> {
                clickedView = view;

                if (listener != null) {
                    final PaymentMethod method = paymentMethod;
                    final int position = getAdapterPosition();
                    final PaymentMethodFragment.PaymentMethodHandler handler =
                            (PaymentMethodFragment.PaymentMethodHandler) listener;
                    // Internal methods are selected at once with their position. Methods with
                    // supported banks but an empty bank list are selected the same way. A
                    // non-empty bank list toggles the row. Any other method is selected with a
                    // null bank.
                    final boolean internal = method.isInternal();
                    final PaymentMethodFragment screen = handler.screen;
                    if (internal) {
                        PaymentMethodFragment.selectPaymentMethodAt(screen, method, position);
                    } else if (method.hasSupportedBanks()) {
                        if (method.getBanks().isEmpty()) {
                            PaymentMethodFragment.selectPaymentMethodAt(screen, method, position);
                        } else {
                            // Expand or collapse the bank list of the clicked item
                            final PaymentMethodViewHolder holder = (PaymentMethodViewHolder)
                                    screen.recyclerView.findViewHolderForAdapterPosition(position);
                            // Only the first tap records the height. Measuring on later taps could
                            // capture an expanded height and make the row grow each time.
                            if (holder.collapsedHeight == 0) {
                                holder.collapsedHeight = holder.clickedView.getHeight();
                            }
                            final View layout = holder.bankListLayout;
                            // The grid is measured at the layout's exact width with unlimited
                            // height, which gives its full height before it is visible.
                            final int widthSpec = View.MeasureSpec.makeMeasureSpec(layout.getWidth(),
                                    View.MeasureSpec.EXACTLY);
                            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            final View list = holder.bankList;
                            list.measure(widthSpec, heightSpec);
                            final int listHeight = list.getMeasuredHeight();
                            final ValueAnimator animator;
                            if (!holder.expanded) {
                                // The bank layout becomes visible before the row grows, so the
                                // grid appears as the height increases.
                                layout.setVisibility(View.VISIBLE);
                                layout.setEnabled(true);
                                holder.expanded = true;
                                final double height = holder.collapsedHeight;
                                // The expanded height is collapsed + collapsed/1.6 + listHeight.
                                // For example, a collapsed height of 160 and a list of 300 give
                                // 160 + 100 + 300 = 560, so the row animates from 160 to 560.
                                animator = ValueAnimator.ofInt(holder.collapsedHeight,
                                        (int) (height / 1.6 + height + listHeight));
                            } else {
                                holder.expanded = false;
                                final int collapsed = holder.collapsedHeight;
                                final double height = collapsed;
                                // Collapsing runs the same range in reverse, for example 560 down
                                // to 160. Meanwhile a 20 ms fade ends by hiding the bank layout
                                // through BankListFadeOutListener.
                                animator = ValueAnimator.ofInt(
                                        (int) (height / 1.6 + height + listHeight), collapsed);
                                final Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                                fadeOut.setDuration(20L);
                                fadeOut.setAnimationListener(new BankListFadeOutListener(holder));
                                layout.startAnimation(fadeOut);
                            }
                            // Both directions take 200 ms, and each animated value goes to a
                            // HeightAnimatorListener for this holder.
                            animator.setDuration(200L);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.addUpdateListener(new HeightAnimatorListener(holder));
                            animator.start();
                        }
                    } else {
                        PaymentMethodFragment.selectPaymentMethod(screen, method, null);
                    }
                }
            });

            // expanded is still false at this point, so every new row starts with its bank list
            // GONE and disabled.
            if (!expanded) {
                bankListLayout.setVisibility(View.GONE);
                bankListLayout.setEnabled(false);
            }
        }
    }

    /**
     * Constructor
     * @param listener PaymentMethodFragment.PaymentMethodHandler
     *
     */
    public PaymentMethodAdapter(@NonNull final PaymentMethodFragment.PaymentMethodHandler listener) {
        this.listener = listener;
        paymentMethods = new ArrayList();
    }

    /**
     * Set payment method list
     *
     * @param paymentMethods List<PaymentMethod>
     */
    public void setPaymentMethods(@NonNull final List<PaymentMethod> paymentMethods) {
        // Clearing and then adding copies the caller's elements into the adapter's own list.
        // notifyDataSetChanged then rebinds every visible row.
        this.paymentMethods.clear();
        this.paymentMethods.addAll(paymentMethods);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
            final int position) {
        final PaymentMethodViewHolder paymentMethodHolder;
        paymentMethodHolder = (PaymentMethodViewHolder) holder;

        final PaymentMethod paymentMethod = (PaymentMethod) paymentMethods.get(position);
        paymentMethodHolder.paymentMethod = paymentMethod;

        // A reused row starts collapsed, with its bank list hidden and its unexpanded height.
        paymentMethodHolder.expanded = false;
        paymentMethodHolder.bankListLayout.setVisibility(View.GONE);
        paymentMethodHolder.bankListLayout.setEnabled(false);
        // A row that has been expanded before gets its recorded collapsed height back. This undoes
        // an expanded height left over from the item it showed previously. A row never expanded
        // keeps its layout height.
        if (paymentMethodHolder.collapsedHeight != 0) {
            final ViewGroup.LayoutParams params = paymentMethodHolder.itemView.getLayoutParams();
            params.height = paymentMethodHolder.collapsedHeight;
            paymentMethodHolder.itemView.setLayoutParams(params);
        }

        // Icon
        final int drawableId = paymentMethod.getDrawableResId();
        paymentMethodHolder.icon.setImageResource(drawableId);

        // Label
        paymentMethodHolder.label.setText(paymentMethod.getStringResId());

        // List Bank: always replaced, so a reused row does not keep the previous item's banks.
        paymentMethodHolder.bankAdapter.setBanks(paymentMethod.getBanks());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
            final int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_payment_method, parent, false);
        return new PaymentMethodViewHolder(itemView, listener);
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

}
