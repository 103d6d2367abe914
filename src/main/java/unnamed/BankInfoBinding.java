/*
 * Base for a generated data binding: the subclass passes in two buttons and two text views, which
 * stay fixed for its life, and implements the setters for the two bound variables.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.UserBankInfo;

public abstract class BankInfoBinding extends ViewDataBinding {

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final AppCompatTextView bankNameText;

	@NonNull
	public final AppCompatTextView accountNumberText;

	public UserBankInfo userBankInfo;

	public DbHelper bankAccount;

	public BankInfoBinding(Object _bindingComponent, View _root, Button primaryButton,
							  Button secondaryButton, AppCompatTextView bankNameText, AppCompatTextView accountNumberText) {
		// 0 tells ViewDataBinding that this layout observes no local observable fields.
		super(_bindingComponent, _root, 0);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.bankNameText = bankNameText;
		this.accountNumberText = accountNumberText;
	}

	public abstract void setBankAccount(DbHelper bankAccount);

	public abstract void setUserBankInfo(UserBankInfo userBankInfo);

}
