/*
 * Shows a hidden-by-default panel that offers joining the club during a booking, with a join
 * checkbox, a discount line, a terms link and a logo. onFinishInflate binds the child views,
 * attaches the click and checked-change listeners, and calls refreshLabels, which loads domainList
 * and redClubPosition; isClubMember, setDiscount and applyLayoutConstraints all read those two
 * fields, so they depend on refreshLabels having run. Taps on the checkbox and terms text are
 * passed on by casting the stored listeners to BookingSummaryActivity. Exceptions in the guarded
 * steps are logged only while the user is logged in.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.DbHelper;
import unnamed.ErrorLogger2;
import unnamed.JoinRCCheckListener;
import unnamed.JoinRCWidgetCountDownTimer;
import unnamed.LabelUpdatable;
import androidx.core.content.ContextCompat;

public class JoinRCWidget extends ConstraintLayout implements LabelUpdatable, View.OnClickListener {

	public TextView redClubDetailsText;
	public TextView discountText;
	public TextView timerText;
	public CheckBox checkBox;
	public ImageView logoImage;
	public JoinRCWidgetCountDownTimer rcPassHelper;
	/**
	 * Starts at 0 and is read only through getRemaningTimeInMin.
	 */
	public long remainingTimeInMin = 0;
	public OnJoinClickListener clickListener;
	public TextView termsText;
	public AppPreferences sessionManager;
	public DbHelper localeStrings;
	/**
	 * Last value passed to setDiscount; it also fills the {club_member_discount} token in
	 * replacePlaceholders.
	 */
	public String discount;
	/**
	 * Label text reloaded by refreshLabels; isClubMember checks whether the membership id occurs
	 * anywhere inside it.
	 */
	public String domainList;
	public TextView checkedText;
	/**
	 * Parsed from a label in refreshLabels: 3 re-anchors the layout in applyLayoutConstraints and
	 * 4 hides the discount text; a label that fails to parse sets it to 1.
	 */
	public int redClubPosition;
	public OnShowClubDetailsListener showClubDetailsListener;
	/**
	 * Offset from the first occurrence of price where the strikethrough starts; used only when
	 * strikethroughLength is above 0.
	 */
	public int strikethroughStart;
	public int strikethroughLength;
	/**
	 * Public fields set from outside and substituted into the label tokens; price is also the text
	 * that buildHighlightedText bolds.
	 */
	public String discountValue;
	public String price;
	public String tabName;

	public JoinRCWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnJoinClickListener {
	}

	public interface OnShowClubDetailsListener {
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// The layout preview returns here, before the preference and label singletons are fetched.
		if (isInEditMode()) {
			return;
		}


		// The panel stays hidden until show() is called.
		setVisibility(GONE);

		// When there is no context, sessionManager stays null, which is why each error handler
		// checks it before logging.
		if (getContext() != null) {
			sessionManager = AppPreferences.getInstance(getContext());
			localeStrings = DbHelper.getInstance(getContext());
		}

		logoImage = this.findViewById(R.id.img_rc_logo);
		redClubDetailsText = this.findViewById(R.id.txt_redclub_details);
		discountText = this.findViewById(R.id.txt_rc_discount);
		timerText = this.findViewById(R.id.txt_timer);
		checkBox = this.findViewById(R.id.cb_join);
		termsText = this.findViewById(R.id.txt_terms);
		checkedText = this.findViewById(R.id.txt_rc_checked);

		checkBox.setOnClickListener(this);
		termsText.setOnClickListener(this);
		// If the arrow drawable cannot be loaded, the terms text is left without it and the
		// failure is only logged.
		try {
			Drawable rightImage = ContextCompat.getDrawable(termsText.getContext(), R.drawable.ic_next_white);

			termsText.setCompoundDrawablesWithIntrinsicBounds(null, null,
					rightImage, null);
		} catch (Exception e) {
			if (sessionManager != null && sessionManager.isLoggedIn()) {
				ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
			}
		}
		timerText.setVisibility(GONE);

		// Besides the click listener, the checkbox also gets this checked-change listener, which
		// Android fires on every state change, including calls to setChecked.
		checkBox.setOnCheckedChangeListener(new JoinRCCheckListener(this));

		// Loads domainList and redClubPosition before any setDiscount or applyLayoutConstraints
		// call reads them.
		refreshLabels(false);
	}

	public long getRemaningTimeInMin() {
		return remainingTimeInMin;
	}

	/**
	 * Passing false leaves whatever logo is already shown.
	 */
	public void setIsRedPass(boolean isRedPass) {
		if (isRedPass) {
			logoImage.setImageResource(R.drawable.ic_redclub_pass_logo);
		}
	}

	/**
	 * Changing the box here also fires JoinRCCheckListener. The checked label is swapped the same
	 * way refreshLabels does it, but discountText visibility is set only in setDiscount.
	 */
	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
		if (checked) {
			localeStrings.setTextLabel(checkedText, "rc_added");
		} else {
			localeStrings.setTextLabel(checkedText, "add_redClub");
		}
	}

	/**
	 * For a non-member, discount "10%" yields the you_will_save label, " 10% " and the
	 * on_this_booking label. A member gets the saving label with its tokens replaced and price in
	 * bold. In both cases the line is visible only while the box is checked. An empty discount or
	 * position 4 hides the line.
	 */
	public void setDiscount(String discount) {
		try {
			this.discount = discount;
			if (TextUtils.isEmpty(discount) || redClubPosition == 4) {
				discountText.setVisibility(GONE);
			} else {

				if (isClubMember()) {
					String str = replacePlaceholders(localeStrings.getLabel("rd_ph_red_club_saving"));

					SpannableStringBuilder str2 = buildHighlightedText(price, str);

					discountText.setText(str2);
				} else {
					String str = localeStrings.getLabel("you_will_save") + " " + discount + " " + localeStrings.getLabel("on_this_booking");
					discountText.setText(str);
				}
				if (checkBox.isChecked()) {
					discountText.setVisibility(VISIBLE);
				} else {
					discountText.setVisibility(GONE);
				}
			}
		} catch (Exception e) {
			if (sessionManager != null && sessionManager.isLoggedIn()) {
				ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
			}
		}
	}

	public void setListener(OnJoinClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.cb_join:
				if (clickListener != null) {
					boolean checked = checkBox.isChecked();
					((BookingSummaryActivity)this.clickListener).onRedClubToggled(checked, true, false);
				}
				break;
			case R.id.txt_terms:
				if (showClubDetailsListener != null) {
					((BookingSummaryActivity)this.showClubDetailsListener).showRedClubDetails();
				}
				break;
		}
	}

	public final boolean isTermsChecked() {
		return checkBox.isChecked();
	}

	public final void show() {
		// Calling show() again while it is visible changes nothing.
		if (getVisibility() == VISIBLE) {
			return;
		}
		setVisibility(VISIBLE);
	}

	public void setShowClubDetailsListener(OnShowClubDetailsListener listener) {
		this.showClubDetailsListener = listener;
	}

	@Override
	public final void refreshLabels(boolean showSpecialMessage) {
		if (isClubMember()) {
			localeStrings.setTextLabel(termsText, "rd_ph_red_club_read_more");
		} else {
			localeStrings.setTextLabel(termsText, "rc_know_more");
		}
		if (checkBox.isChecked()) {
			localeStrings.setTextLabel(checkedText, "rc_added");
		} else {
			localeStrings.setTextLabel(checkedText, "add_redClub");
		}
		domainList = localeStrings.getLabel("rd_red_club_domain_list");
		try {
			String redClubPositionInstr = localeStrings.getLabel("rd_ph_red_club_position");
			// An empty label keeps the previous position. A non-numeric label such as "x" throws,
			// and the catch sets the position to 1.
			if (!TextUtils.isEmpty(redClubPositionInstr)) {
				redClubPosition = Integer.parseInt(redClubPositionInstr);
			}
		} catch (Exception e) {
			redClubPosition = 1;
			if (sessionManager != null && sessionManager.isLoggedIn()) {
				ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
			}
		}
	}

	/**
	 * An id of "AB" with a domain list of "AB,CD" counts as a member. Any substring match counts,
	 * and a null sessionManager, empty id or empty list gives false.
	 */
	public final boolean isClubMember() {
		return (sessionManager != null && !TextUtils.isEmpty(sessionManager.getRedClubMembershipId()) && !TextUtils.isEmpty(domainList)
				&& domainList.contains(sessionManager.getRedClubMembershipId()));
	}


	/**
	 * A token is replaced only when its value is non-empty; otherwise the literal token stays in
	 * the text. Null or empty input is returned unchanged.
	 */
	public final String replacePlaceholders(String str) {
		//replace discount and other info here
		if (!TextUtils.isEmpty(str)) {
			if (!TextUtils.isEmpty(discountValue)) {
				str = str.replace("{discount_value}", discountValue);
			}
			if (!TextUtils.isEmpty(price)) {
				str = str.replace("{price}", price);
			}
			if (!TextUtils.isEmpty(tabName)) {
				str = str.replace("{tab_name}", tabName);
			}
			if (!TextUtils.isEmpty(discount)) {
				str = str.replace("{club_member_discount}", discount);
			}
		}
		return str;
	}

	/**
	 * Only the first occurrence of text is bolded. If text is empty or does not occur, input is
	 * returned with no spans. The strikethrough range must lie inside input, because setSpan
	 * throws outside it and setDiscount catches and logs that.
	 */
	public final SpannableStringBuilder buildHighlightedText(String text, String input) {
		if (TextUtils.isEmpty(text) || TextUtils.isEmpty(input) || !input.contains(text)) {
			return new SpannableStringBuilder(input);
		}
		SpannableStringBuilder sBuilder = new SpannableStringBuilder(input);
		if (!TextUtils.isEmpty(text)) {
			StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD); // Span to make text bold
			sBuilder.setSpan(bold, input.indexOf(text), input.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (strikethroughLength > 0) {
				// The start counts from the first occurrence and the length from the start: with the
				// text at index 5, strikethroughStart 3 and strikethroughLength 6, the span covers 8 to 14.
				sBuilder.setSpan(new StrikethroughSpan(), input.indexOf(text) + strikethroughStart, input.indexOf(text) + strikethroughStart + strikethroughLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return sBuilder;

	}

	/**
	 * Changes the constraints only when redClubPosition is 3, so it must run after refreshLabels
	 * has parsed the position. Other positions leave the XML layout as it is.
	 */
	public final void applyLayoutConstraints() {
		try {
			// position 3 re-anchors the terms text, the discount text and the check row
			if (redClubPosition == 3) {
				ConstraintLayout.LayoutParams termsTextParam = (ConstraintLayout.LayoutParams) termsText.getLayoutParams();
				termsTextParam.startToStart = redClubDetailsText.getId();
				termsTextParam.topToBottom = discountText.getId();
				termsTextParam.bottomToTop = findViewById(R.id.space1).getId();
				termsText.requestLayout();

				LinearLayout llCheck = this.findViewById(R.id.ll_check);
				LayoutParams discountTextParam = (LayoutParams) discountText.getLayoutParams();

				discountTextParam.startToStart = redClubDetailsText.getId();
				discountTextParam.endToStart = llCheck.getId();
				discountTextParam.topToBottom = redClubDetailsText.getId();
				discountTextParam.bottomToTop = termsText.getId();
				// LayoutParams margins are in pixels, so this is 8 px, not 8 dp.
				discountTextParam.topMargin = 8;
				discountText.requestLayout();

				LayoutParams llCheckTextParam = (LayoutParams) llCheck.getLayoutParams();
				// 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the check row is pinned to the
				// parent's top and end.
				llCheckTextParam.topToTop = 0;
				llCheckTextParam.endToEnd = 0;
				llCheckTextParam.bottomToBottom = discountText.getId();
				llCheck.requestLayout();
			}
		} catch (Exception e) {
			if (sessionManager != null && sessionManager.isLoggedIn()) {
				ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
			}
		}
	}


}
