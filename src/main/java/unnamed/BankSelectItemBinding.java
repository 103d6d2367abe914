/*
 * Data-binding class for one bank row. setUserBankInfo and setBankAccount each store their value,
 * set a dirty bit under the object lock and request a rebind. executeBindings later reads and
 * clears those bits, then writes only the views whose inputs changed. The bank name and account
 * number are joined through a string resource into one text, and the two button labels come from
 * the DbHelper's label lookup. The constructor maps six views from the root, clears their tags and
 * calls invalidateAll, so the first pass fills every view.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.model.UserBankInfo;

public final class BankSelectItemBinding extends BankInfoBinding {
   /**
    * Only the space view is looked up by id, into slot 5; slots 0 to 4 are filled by mapBindings
    * from the layout itself.
    */
   public static final SparseIntArray sViewsWithIds;
   // Dirty bits: 1 = userBankInfo, 2 = bankAccount, 4 = full rebind.
   public long mDirtyFlags = -1L;

   public BankSelectItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // Six is the slot count and matches indexes 0 to 5, which the private constructor casts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private BankSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Button)bindings[3], (Button)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
      Space space = (Space)bindings[5];
      this.primaryButton.setTag((Object)null);
      this.secondaryButton.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.bankNameText.setTag((Object)null);
      this.accountNumberText.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void setBankAccount(DbHelper bankAccount) {
      this.bankAccount = bankAccount;
      synchronized(this) {
         // The bit is OR-ed in, so bits already set by the other setter or by invalidateAll
         // survive until executeBindings runs.
         this.mDirtyFlags |= 2L;
      }

      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are read and reset in one locked step, so a setter that runs after this keeps
         // its bit for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      UserBankInfo userBankInfo = this.userBankInfo;
      DbHelper bankAccount = this.bankAccount;
      String removeLabel = null;
      // Mask 5 is bits 1 and 4: the bank text is rebuilt when userBankInfo changed or a full
      // rebind is pending. After invalidateAll the flags are 4, so 5&4 and 6&4 are both non-zero
      // and both blocks run.
      long bankInfoDirty = 5L & dirtyFlags;
      String customerName;
      String bankText;
      if (bankInfoDirty != 0L) {
         String accountNumber;
         String bankName;
         if (userBankInfo != null) {
            accountNumber = userBankInfo.getAccountNumber();
            customerName = userBankInfo.getCustomerName();
            bankName = userBankInfo.getBankName();
         } else {
            bankName = null;
            accountNumber = null;
            customerName = null;
         }

         bankText = this.bankNameText.getResources().getString(R.string.dashed, bankName, accountNumber);
      } else {
         bankText = null;
         customerName = null;
      }

      long labelsDirty = dirtyFlags & 6L;
      String selectLabel;
      // The labels are fetched only when a DbHelper is set. Otherwise both stay null, and the
      // buttons are set to null text.
      if (labelsDirty != 0L && bankAccount != null) {
         selectLabel = bankAccount.getLabel("lbl_bank_select");
         removeLabel = bankAccount.getLabel("pm_remove");
      } else {
         selectLabel = null;
      }

      if (labelsDirty != 0L) {
         // The primary button gets the remove label and the secondary button gets the select
         // label.
         TextViewBindingAdapter.setText(this.primaryButton, removeLabel);
         TextViewBindingAdapter.setText(this.secondaryButton, selectLabel);
      }

      if (bankInfoDirty != 0L) {
         TextViewBindingAdapter.setText(this.bankNameText, bankText);
         // accountNumberText shows the customer name, while the account number reaches the screen
         // inside bankText.
         TextViewBindingAdapter.setText(this.accountNumberText, customerName);
      }

   }

   @Override
   public final void setUserBankInfo(UserBankInfo userBankInfo) {
      this.userBankInfo = userBankInfo;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning 4, rather than OR-ing it, is enough because bit 4 falls in both masks used by
         // executeBindings.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True from any setter or invalidateAll call until the next executeBindings clears the
         // flags.
         return this.mDirtyFlags != 0L;
      }
   }

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.space, 5);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values can only be supplied through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
