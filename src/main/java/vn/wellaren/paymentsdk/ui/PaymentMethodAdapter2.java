/*
 * Shows saved payment tokens in a RecyclerView, followed by one extra row that opens other payment
 * options. The adapter uses the size of the shared items list both to count rows and to choose
 * view types, so n tokens give n+1 rows, and the last row is the other-options row. Tapping a
 * token submits it through the fragment straight away, or first opens a dialog when a CVV is
 * needed; the dialog's OK button passes the typed code on with a PaymentUiBinder. A long press
 * asks for confirmation before removing the token at its adapter position. Both view holders cast
 * the listener to PaymentTokenFragment.
 */
package vn.wellaren.paymentsdk.ui;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.BaseViewHolder;
import unnamed.ConfirmDialogClickListener;
import unnamed.EmptyInputButtonWatcher;
import unnamed.KeyboardDismissClickListener;
import unnamed.LayoutIds;
import unnamed.PaymentToken;
import unnamed.PaymentUiBinder;
import unnamed.RemoveCardClickListener;
import unnamed.ResourceIds;
import unnamed.StringIds;

import vn.wellaren.paymentsdk.ui.widget.ClearableEditText;
import android.text.InputType;
import android.content.DialogInterface;

public final class PaymentMethodAdapter2 extends RecyclerView.Adapter {
    private static final int IDENTIFIER_PAYMENT_METHOD = 1;
    private static final int IDENTIFIER_OTHER_OPTION = 2;

    /**
     * Read by position only, and onBindViewHolder casts each element to PaymentToken, so anything
     * else stored here throws when it is bound.
     */
    @NonNull public final ArrayList items;
    public final ItemActionListener listener;

    public PaymentMethodAdapter2(ItemActionListener listener) {
        this.listener = listener;
        items = new ArrayList();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the other-options layout, and getItemViewType only ever
        // returns 1 or 2.
        return viewType == IDENTIFIER_PAYMENT_METHOD
                ? new TokenViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_payment_token, parent, false), listener)
                : new OtherOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_payment_other_options, parent, false), listener);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The other-options row needs no binding, so only token rows index into items and the
        // position never reaches items.size() here.
        if (holder instanceof TokenViewHolder) {
            TokenViewHolder tokenHolder = (TokenViewHolder) holder;
            PaymentToken token = (PaymentToken) items.get(position);
            tokenHolder.token = token;

            if (token != null) {
                // Null or empty values are written as an empty string, so a recycled row never
                // keeps the text of the token it showed before.
                tokenHolder.cardNumber.setText(TextUtils.isEmpty(token.getCardNumber()) ? "" : tokenHolder.token.getCardNumber());
                tokenHolder.cardHolderName.setText(TextUtils.isEmpty(tokenHolder.token.getCardHolderName()) ? "" : tokenHolder.token.getCardHolderName());
            }
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list shows nothing at all, not even the other-options row; for example, 3
        // tokens give 4 rows.
        return items.size() > 0 ? items.size() + 1 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the slot just past the last token is the other-options row, for example position 3
        // when there are 3 tokens.
        if (items.size() > 0 && position == items.size()) {
            return IDENTIFIER_OTHER_OPTION;
        }

        return IDENTIFIER_PAYMENT_METHOD;
    }

    public static final class TokenViewHolder extends BaseViewHolder {
        public final AppCompatTextView cardNumber;
        public final AppCompatTextView cardHolderName;
        /**
         * Set on every bind, so the click handlers, which are created once per holder, act on the
         * token currently shown.
         */
        public PaymentToken token;

        public TokenViewHolder(View itemView, final ItemActionListener listener) {
            super(itemView);
            this.cardNumber = (AppCompatTextView) itemView.findViewById(ResourceIds.card_number);
            this.cardHolderName = (AppCompatTextView) itemView.findViewById(ResourceIds.card_holder_name);
            AppCompatImageView iconBank = (AppCompatImageView) itemView.findViewById(ResourceIds.icon_bank);
            AppCompatTextView paymentMethod = (AppCompatTextView)itemView.findViewById(ResourceIds.payment_method);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (listener != null) {
                        // Read when the tap happens rather than captured when the holder is built,
                        // because the holder is reused for different tokens.
                        PaymentToken token = TokenViewHolder.this.token;
                        PaymentTokenFragment fragment = (PaymentTokenFragment) listener;
                        if (token.requiresCvv()) {
                            String message = fragment.getString(StringIds.message_cvv_required);
                            PaymentUiBinder cvvHandler = new PaymentUiBinder(fragment, token);
                            // Without an attached activity no dialog can be built, so the tap does
                            // nothing.
                            if (fragment.getActivity() != null) {
                                View dialogView = View.inflate(fragment.getActivity(), LayoutIds.dialog_otp, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setTitle(StringIds.wellaren);
                                // The button listeners are left null here and replaced after
                                // show(), because getButton only returns the buttons once the
                                // dialog is shown. Replacing them stops a tap from dismissing the
                                // dialog automatically.
                                AlertDialog.Builder dialogBuilder = builder.setView(dialogView)
                                        .setPositiveButton(StringIds.text_ok, null).setNegativeButton(StringIds.text_close, null);
                                dialogBuilder.setCancelable(false);
                                AlertDialog dialog = dialogBuilder.create();
                                dialog.show();
                                TextView messageView = (TextView) dialogView.findViewById(ResourceIds.text_message);
                                if (messageView != null) {
                                    messageView.setText(message);
                                }
                                // Caps the CVV at 3 characters.
                                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(3);
                                ClearableEditText cvvInput = (ClearableEditText) dialogView.findViewById(ResourceIds.edit_input);
                                if (cvvInput != null) {
                                    // Numeric password input
                                    cvvInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                                    cvvInput.setFilters(new InputFilter[]{lengthFilter});
                                    cvvInput.setHint("");
                                    cvvInput.setText("");
                                    cvvInput.addTextChangedListener(new EmptyInputButtonWatcher(dialog));
                                    // The field was just cleared, so OK starts disabled; input
                                    // made only of spaces also counts as empty.
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(cvvInput.getText().toString().trim()));
                                    // The dialog, binder and input go to
                                    // ConfirmDialogClickListener, and that listener is where the
                                    // typed CVV leaves this class.
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ConfirmDialogClickListener(dialog, cvvHandler, cvvInput));
                                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new KeyboardDismissClickListener(fragment, dialog));
                                }
                            }
                        } else {
                            // A token that needs no CVV is submitted with a null CVV.
                            fragment.submitPayment(token, null);
                        }
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View p0) {
                    if (listener != null) {
                        // The position is taken at the moment of the long press and handed to the
                        // removal listener together with the token.
                        int position = TokenViewHolder.this.getAdapterPosition();
                        PaymentToken token = TokenViewHolder.this.token;
                        PaymentTokenFragment fragment = (PaymentTokenFragment) listener;
                        // The dialog is skipped when the activity is missing or finishing, because
                        // a window cannot be shown for it then.
                        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                            builder.setTitle(StringIds.wellaren);
                            builder.setMessage(StringIds.text_confirm_remove_token);
                            builder.setCancelable(true);
                            builder.setPositiveButton(StringIds.text_ok, new RemoveCardClickListener(fragment, token, position))
                                    .setNegativeButton(StringIds.button_title_cancel, null).show();
                        }
                    }

                    // Returns true even when no dialog opens, so the long press is always consumed
                    // and the normal click does not also fire.
                    return true;
                }
            });
        }
    }

    public static final class OtherOptionViewHolder extends BaseViewHolder {
        public OtherOptionViewHolder(View itemView, ItemActionListener listener) {
            super(itemView);
            // This row carries no data; its only job is to send taps to OtherOptionClickListener.
            itemView.setOnClickListener(new OtherOptionClickListener(listener));
        }
    }

    /**
     * An interface with no methods; every user in this code casts the implementation to
     * PaymentTokenFragment to reach its methods.
     */
    public interface ItemActionListener {}
}
