/*
 * Binds a list of FieldItem records to a RecyclerView, picking one of eight row layouts from each
 * item's fieldType text. getItemViewType turns the type string into a code from 0 to 7.
 * onCreateViewHolder inflates the binding and holder for that code, and onBindViewHolder fills the
 * holder from the item and wires its listeners. The adapter and every holder it creates share one
 * ProfileSharedVm, which supplies the error message and debounce interval and receives edits
 * through the listeners, doOnIO and phoneFieldLive. Items are changed in place, so fieldList holds
 * the current form state.
 */
package unnamed

import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.ProfileSharedVm
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.SpinnerModel

/**
 * fieldList is held by reference and mutated both by binding and by updateFieldValue. RecyclerView
 * positions index straight into it, so its size must not change without a matching notify call.
 */
class FieldListAdapter(
	val profileSharedVm: ProfileSharedVm, val fieldList: ArrayList<FieldItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Finds each item whose backendKey equals the given key; a null key matches items with a null
	 * key. For each match it stores the value, marks the item updated, clears its error flag,
	 * queues a ProfileUpdateAction on the passed view model and rebinds that row. With duplicate
	 * keys, each match gets its own update action. The action goes to the parameter view model,
	 * not the constructor one.
	 */
	fun updateFieldValue(
		backendKey: String?, value: String, profileSharedVm: ProfileSharedVm
	) {
		try {
			for (i in fieldList.indices) {
				val item = fieldList[i]
				if (fieldList.isNotEmpty()) {
					if (item.backendKey == backendKey) {
						item.value = value
						item.isUpdated = true
						item.showErrorView = false
						profileSharedVm.doOnIO(ProfileUpdateAction(profileSharedVm))
						notifyItemChanged(i)
					}
				}
			}
		} catch (e: Exception) {
		}
	}

	/**
	 * Compares fieldType without regard to case and returns the codes that onCreateViewHolder
	 * switches on, so both tables must change together. For example, "Dropdown" gives 2, which
	 * becomes a DropdownViewHolder. An unknown or null fieldType gives -1, which
	 * onCreateViewHolder rejects with IllegalArgumentException.
	 */
	override fun getItemViewType(position: Int): Int {
		val item = fieldList[position]
		try {
			if ("name_type".equals(item.fieldType, ignoreCase = true)) {
				return 0
			} else if ("date".equals(item.fieldType, ignoreCase = true)) {
				return 5
			} else if ("location".equals(item.fieldType, ignoreCase = true)) {
				return 7
			} else if ("edit text".equals(item.fieldType, ignoreCase = true)) {
				return 4
			} else if ("dropdown".equals(item.fieldType, ignoreCase = true)) {
				return 2
			} else if ("password".equals(item.fieldType, ignoreCase = true)) {
				return 6
			} else if ("switch".equals(item.fieldType, ignoreCase = true)) {
				return 3
			} else if ("phone".equals(item.fieldType, ignoreCase = true)) {
				return 1
			}
		} catch (e: Exception) {
		}
		return -1
	}

	/**
	 * Fills whichever holder was created for this position. Most branches set the title and hint,
	 * draw the error state from showErrorView with the shared errorFeedbackMessage, and then use
	 * updateCount to choose between locking the control and attaching its edit listener. A count
	 * of zero or below means the field can no longer be changed.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = fieldList[position]
		if (holder is ProfileFieldViewHolder) {
			val nameHolder = holder
			val nameEt = nameHolder.binding.nameEt
			val errorView = nameHolder.binding.errorView
			val context = nameHolder.binding.root.context
			val prefs = DbHelper.getInstance(context)
			setEditTextRegexFilter(
				nameHolder.binding.nameEt, prefs, "special_character_regex"
			)
			val headerTitle = item.headerTitle
			nameHolder.binding.title.setText(headerTitle)
			val placeholder = item.placeholder
			val value = item.value
			nameHolder.binding.nameEt.setHint(placeholder)
			nameHolder.binding.nameEt.setText(value)
			val editable = item.updateCount
			// A null updateCount leaves this name field editable; only a known count of zero or
			// below locks it.
			if (editable != null && editable.toInt() <= 0) {
				nameHolder.binding.nameEt.disableView()
			} else {
				val showLoader = item.showErrorView
				try {
					if (showLoader) {
						// The resource-id overload of setTextAppearance exists only from API 23
						// (M), so older devices need the overload that takes a context.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							nameHolder.binding.nameEt.setTextAppearance(R.style.errorEditTextStyle)
						} else {
							nameHolder.binding.nameEt.setTextAppearance(
								context, R.style.errorEditTextStyle
							)
						}
						nameHolder.binding.nameEt.setBackgroundResource(
							R.drawable.bg_border_edit_text_error
						)
					} else {
						// Both style and background are reset because a recycled row may still
						// carry the error look from an earlier bind.
						TextViewCompat.setTextAppearance(nameEt, R.style.TextAppearance_AppCompat)
						nameEt.setBackgroundResource(R.drawable.abc_edit_text_material)
					}
					val ss = nameHolder.profileSharedVm.errorFeedbackMessage
					errorView.text = ss
					errorView.setVisible(showLoader)
				} catch (e: Exception) {
					// Styling errors are only logged, and only when contextProvider has a value
					// that reports crash reporting as enabled. The edit listener below is still
					// attached.
					if (nameHolder.contextProvider.value != null && nameHolder.contextProvider.value!!.isCrashlyticsEnabled()) {
						ErrorLogger2.logError(AppUtil.classTag(nameHolder), "exception", e)
					}
				}
				// Edits reach the view model through SectionTextChangeListener after a 200 ms
				// debounce instead of once per keystroke.
				nameHolder.binding.nameEt.afterTextChangedDebounce(
					200L,
					SectionTextChangeListener(item, nameHolder.profileSharedVm)
				)
			}
		} else if (holder is ProfileHeaderViewHolder) {
			// Created for view type 5, the date row. It shows the stored value through
			// DateUtils.formatDate with the patterns dd-MM-yyyy and dd MMMM, yyyy, and reacts to a
			// tap on the whole row instead of taking typed text.
			val dateHolder = holder
			val dateValTv = dateHolder.binding.dateValTv
			val errorView = dateHolder.binding.errorView
			dateValTv.setFocusableInTouchMode(true)
			val headerTitle = item.headerTitle
			dateHolder.binding.dateTitle.setText(headerTitle)
			val placeholder = item.placeholder
			dateHolder.binding.dateValTv.setHint(placeholder)
			val value = item.value
			val dateValTv1 = dateHolder.binding.dateValTv
			val date = DateUtils.formatDate(
				value,
				"dd-MM-yyyy",
				"dd MMMM, yyyy"
			)
			dateValTv1.setText(date)
			val showLoader = item.showErrorView
			val context = dateHolder.binding.root.context
			try {
				if (showLoader) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						dateHolder.binding.dateValTv.setTextAppearance(R.style.errorEditTextStyle)
					} else {
						dateHolder.binding.dateValTv.setTextAppearance(
							context, R.style.errorEditTextStyle
						)
					}
					dateHolder.binding.dateValTv.setBackgroundResource(R.drawable.bg_border_edit_text_error)
				} else {
					TextViewCompat.setTextAppearance(dateValTv, R.style.TextAppearance_AppCompat)
					// Unlike the text rows, the date row has no default background drawable, so 0
					// removes the error border.
					dateValTv.setBackgroundResource(0)
				}
				val errorText = dateHolder.profileSharedVm.errorFeedbackMessage
				errorView.text = errorText
				errorView.setVisible(showLoader)
			} catch (e: Exception) {
				if (dateHolder.contextProvider.value != null && dateHolder.contextProvider.value!!.isCrashlyticsEnabled()) {
					ErrorLogger2.logError(AppUtil.classTag(dateHolder), "exception", e)
				}
			}
			val editable = item.updateCount
			// For this row, updateCount must be non-null because of the !!. The switch, location,
			// dropdown and phone rows have the same requirement.
			if (editable!! <= 0) {
				dateHolder.binding.dateValTv.disableView()
			} else {
				// the leading number selects the action the listener runs
				dateHolder.binding.root.setOnClickListener(
					ClickDispatcher3(13, dateHolder, item)
				)
			}
		} else if (holder is ProfileViewHolder) {
			// Created for view type 4, the plain edit-text row.
			val editTextHolder = holder
			val sectionEt = editTextHolder.binding.sectionEditText
			val errorView = editTextHolder.binding.errorView
			val context = editTextHolder.binding.root.context
			val prefs = DbHelper.getInstance(context)
			setEditTextRegexFilter(
				editTextHolder.binding.sectionEditText, prefs, "special_character_regex"
			)
			val headerTitle = item.headerTitle
			editTextHolder.binding.sectionTitle.setText(headerTitle)
			val placeholder = item.placeholder
			val value = item.value
			editTextHolder.binding.sectionEditText.setHint(placeholder)
			editTextHolder.binding.sectionEditText.setText(value)
			val showLoader = item.showErrorView
			try {
				if (showLoader) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						editTextHolder.binding.sectionEditText.setTextAppearance(R.style.errorEditTextStyle)
					} else {
						editTextHolder.binding.sectionEditText.setTextAppearance(
							context, R.style.errorEditTextStyle
						)
					}
					editTextHolder.binding.sectionEditText.setBackgroundResource(
						R.drawable.bg_border_edit_text_error
					)
				} else {
					TextViewCompat.setTextAppearance(sectionEt, R.style.TextAppearance_AppCompat)
					sectionEt.setBackgroundResource(R.drawable.abc_edit_text_material)
				}
				val ss = editTextHolder.profileSharedVm.errorFeedbackMessage
				errorView.text = ss
				errorView.setVisible(showLoader)
			} catch (e: Exception) {
				if (editTextHolder.contextProvider.value != null && editTextHolder.contextProvider.value!!.isCrashlyticsEnabled()) {
					ErrorLogger2.logError(AppUtil.classTag(editTextHolder), "exception", e)
				}
			}
			val numUpdateCount = item.updateCount
			if (numUpdateCount != null && numUpdateCount.toInt() <= 0) {
				editTextHolder.binding.sectionEditText.disableView()
			} else {
				val inputType = item.keyboardType
				// Only a keyboardType of exactly "phone" switches to the phone keypad; any other
				// value keeps the input type set by the layout.
				if (!inputType.isNullOrEmpty() && "phone" == item.keyboardType) {
					editTextHolder.binding.sectionEditText.inputType = InputType.TYPE_CLASS_PHONE
				}
				editTextHolder.binding.sectionEditText.afterTextChangedDebounce(
					200L,
					SectionTextChangeListener(item, editTextHolder.profileSharedVm)
				)
			}
		} else if (holder is ProfileViewHolder3) {
			// Created for view type 3, the switch row.
			val switchHolder = holder
			val title = switchHolder.binding.title
			val errorView = switchHolder.binding.errorView
			title.text = item.headerTitle
			val switchBtn = switchHolder.binding.switchBtn
			switchBtn.setFocusableInTouchMode(true)
			val placeholder = item.placeholder
			switchHolder.binding.switchTv.text = placeholder
			val value = item.value
			// An empty value is stored back as "false" before anything reads it, so later checks
			// see "false" instead of an empty string.
			if (value == null || value.isEmpty()) {
				item.value = "false"
			}

			val showLoader = item.showErrorView
			val contextProvider = switchHolder.contextProvider
			val switchContainer = switchHolder.binding.switchContainer
			val vm = switchHolder.profileSharedVm
			try {
				if (showLoader) {
					switchContainer.setBackgroundResource(R.drawable.bg_border_edit_text_error)
				} else {
					switchContainer.setBackgroundResource(0)
				}
				val ss = vm.errorFeedbackMessage
				errorView.text = ss
				errorView.setVisible(showLoader)
			} catch (e: Exception) {
				if (contextProvider.value != null && contextProvider.value!!.isCrashlyticsEnabled()) {
					ErrorLogger2.logError(AppUtil.classTag(switchHolder), "exception", e)
				}
			}

			val num = item.updateCount
			// A locked switch loses clicks, key input and its enabled state, so it cannot be
			// toggled by touch or keyboard.
			if (num!! <= 0) {
				switchHolder.binding.switchTv.disableView()
				switchContainer.isClickable = false
				switchBtn.isClickable = false
				switchBtn.isEnabled = false
				switchBtn.setKeyListener(null)
				switchBtn.setOnClickListener(null)
			} else {
				// For the mfa_enabled key, the checked state starts from the logged-in user's
				// isMultiFactorEnabled flag. It is replaced by item.value only when that text
				// reads true or false, ignoring case. An empty value was already turned into
				// "false", so the user flag decides only for non-boolean text such as "yes", which
				// stays unchanged in the item.
				if ("mfa_enabled".equals(item.backendKey, ignoreCase = true)) {
					try {
						val loginUser = contextProvider.value?.loginUser
						var switched = loginUser?.let { loginUser.isMultiFactorEnabled } ?: false

						val value = item.value
						if (!value.isNullOrEmpty()) {
							val itemValue = item.value
							if (itemValue.equals("true", ignoreCase = true) ||
								itemValue.equals("false", ignoreCase = true)
							) {
								// toBoolean ignores case, so "TRUE" checks the switch and "False"
								// clears it.
								switched = item.value.toBoolean()
							}
						}
						switchBtn.isChecked = switched
					} catch (e: Exception) {
						if (contextProvider.value != null && contextProvider.value!!.isCrashlyticsEnabled()) {
							ErrorLogger2.logError(AppUtil.classTag(switchHolder), "exception", e)
						}
					}
					switchBtn.setOnClickListener(
						CheckboxClickListener(switchHolder, item, vm.debounceMillis)
					)
				} else {
					// Any value other than true or false, ignoring case, is rewritten to "false"
					// so the switch and the stored item agree. For example, "1" is stored as
					// "false" and the switch is unchecked.
					val value = item.value
					if (!value.isNullOrEmpty()) {
						val booleanString = item.value
						if (booleanString.equals("true", ignoreCase = true) ||
							booleanString.equals("false", ignoreCase = true)
						) {
							switchBtn.isChecked = item.value.toBoolean()
						} else {
							item.value = "false"
							switchBtn.isChecked = false
						}
					} else {
						item.value = "false"
						switchBtn.isChecked = false
					}
					// Both switch listeners receive the view model's debounceMillis; the
					// mfa_enabled row uses CheckboxClickListener, and every other switch uses
					// FieldCheckboxClickListener.
					switchBtn.setOnClickListener(
						FieldCheckboxClickListener(switchHolder, item, vm.debounceMillis)
					)
				}
			}
		} else if (holder is ProfileViewHolder2) {
			// Created for view type 7, the location row.
			val locationHolder = holder
			val locationTitle = locationHolder.binding.locationTitle
			val errorView = locationHolder.binding.errorView
			locationTitle.text = item.headerTitle
			val locationEt = locationHolder.binding.locationEt
			locationEt.setFocusableInTouchMode(true)
			locationEt.setHint(item.placeholder)
			val value = item.value
			if (value != null && value.isNotEmpty()) {
				locationEt.setText(item.value)
			}
			val showLoader = item.showErrorView
			try {
				val locationView = locationHolder.binding.locationView
				if (showLoader) {
					locationView.setBackgroundResource(R.drawable.bg_border_edit_text_error)
				}
				val ss = locationHolder.profileSharedVm.errorFeedbackMessage
				errorView.text = ss
				errorView.setVisible(showLoader)
			} catch (e: Exception) {
				if (locationHolder.contextProvider.value != null && locationHolder.contextProvider.value!!.isCrashlyticsEnabled()) {
					ErrorLogger2.logError(AppUtil.classTag(locationHolder), "exception", e)
				}
			}

			// A separate showProgressView flag drives the progress bar, independent of the error
			// state.
			val showProgressView = item.showProgressView
			val locationProgressBar = locationHolder.binding.locationProgressBar
			locationProgressBar.setVisible(showProgressView)
			val updateCount = item.updateCount!!
			val iv = locationHolder.binding.locationIv
			// Only the icon takes input in this row. A locked row clears the icon's listener so
			// tapping it does nothing.
			if (updateCount <= 0) {
				iv.isClickable = false
				iv.setOnClickListener(null)
			} else {
				iv.setOnClickListener(
					SwitchClickListener(11, locationHolder, item)
				)
			}
		} else if (holder is DropdownViewHolder) {
			// Created for view type 2, the dropdown row.
			val dropdownHolder = holder
			dropdownHolder.binding.title.text = item.headerTitle
			val dropDownSpinner = dropdownHolder.binding.dropDownSpinner
			dropDownSpinner.isFocusableInTouchMode = true
			val selectedValue = item.value
			// selectedValue is stored on the holder before the option list and listener are
			// attached. It is read back below to decide whether the placeholder is shown.
			dropdownHolder.selectedValue = selectedValue
			val showLoader = item.showErrorView
			val spinnerTv = dropdownHolder.binding.spinnerTv
			if (showLoader) {
				spinnerTv.setBackgroundResource(R.drawable.bg_error_spinner)
				dropDownSpinner.setBackgroundResource(R.drawable.bg_error_spinner)
			} else {
				spinnerTv.setBackgroundResource(0)
				dropDownSpinner.setBackgroundResource(R.drawable.abc_spinner_mtrl_am_alpha)
			}
			val pvm = dropdownHolder.profileSharedVm
			val errorText = pvm.errorFeedbackMessage
			val errorView = dropdownHolder.binding.errorView
			errorView.text = errorText
			errorView.setVisible(showLoader)

			val editable = item.updateCount
			// Locking disables the spinner itself; disableView handles its text view.
			if (editable!! <= 0) {
				spinnerTv.disableView()
				dropDownSpinner.isClickable = false
				dropDownSpinner.isEnabled = false
			}

			val selected = dropdownHolder.selectedValue
			// A null or empty selection shows the placeholder where the chosen label would be.
			if (selected == null || selected.isEmpty()) {
				spinnerTv.text = item.placeholder
			}

			// A tap on the text opens the spinner's options.
			spinnerTv.setOnClickListener {
				dropDownSpinner.isFocusable = true
				dropDownSpinner.requestFocus()
				dropDownSpinner.performClick()
			}
			// Options come from childrenList converted to SpinnerModel. With no children, or an
			// empty conversion result, this bind attaches neither adapter nor selection listener.
			try {
				val objects = item.childrenList
				if (objects != null && objects.isNotEmpty()) {
					val stringList: ArrayList<SpinnerModel> = toSpinnerModels(ArrayList(objects))
					if (stringList.isNotEmpty()) {
						dropdownHolder.bindBankList(stringList, item)
						val bankAdapter = TypefaceSpinnerAdapter(
							stringList, dropdownHolder, dropdownHolder.binding.root.context
						)
						dropdownHolder.bankAdapter = bankAdapter
						dropDownSpinner.setOnItemSelectedListener(
							BankSelectionListener(dropdownHolder, item)
						)
						dropDownSpinner.setAdapter(dropdownHolder.bankAdapter)
					}
				}
			} catch (e: Exception) {
				if (dropdownHolder.contextProvider.value != null && dropdownHolder.contextProvider.value!!.isCrashlyticsEnabled()) {
					ErrorLogger2.logError(AppUtil.classTag(dropdownHolder), "exception", e)
				}
			}
		} else if (holder is ProfileViewHolder4) {
			// Created for view type 6, the password row. It never consults updateCount, so its
			// edit button is always wired to ClickDispatcher2.
			val passwordHolder = holder
			passwordHolder.binding.passwordTitle.text = item.headerTitle
			val placeholder = item.placeholder
			val value = item.value
			passwordHolder.binding.passwordEt.hint = placeholder
			passwordHolder.binding.passwordEt.setText(value)
			val passwordLl = passwordHolder.binding.editPasswordBtn
			val onclick =
				ClickDispatcher2(10, passwordHolder, item)
			passwordLl.setOnClickListener(onclick)
		} else if (holder is ProfileViewHolder5) {
			// Created for view type 1, the phone row.
			val phoneHolder = holder
			phoneHolder.binding.title.text = item.headerTitle
			val placeholder = item.placeholder
			val value = item.value
			val phoneEt = phoneHolder.binding.phoneEt
			phoneEt.hint = placeholder

			// The prefix box is filled from the stored value. An empty value hides it, fewer than
			// 5 characters gets the fixed prefix "+62", and longer values are parsed with
			// libphonenumber. phoneEt receives digits only when parsing succeeds.
			try {
				val phonePrefixEt = phoneHolder.binding.phonePrefixEt
				if (TextUtils.isEmpty(value)) {
					phonePrefixEt.setVisible(false)
				} else if (value!!.length < 5) {
					phonePrefixEt.text = "+62"
				} else {
					try {
						val phoneNumberHelper = PhoneNumberUtil.getInstance()
						try {
							// parse with a null region accepts only numbers in international form,
							// so a "+" is added when missing. For example, "14155550123" becomes
							// "+14155550123", which gives the prefix "+1" and puts 4155550123 in
							// phoneEt.
							val newValue = if (value.startsWith("+")) value else "+$value"
							val phoneNumber = phoneNumberHelper.parse(newValue, null)
							val countryCode = "+" + phoneNumber.countryCode
							phonePrefixEt.setText(countryCode)
							phoneEt.setText(phoneNumber.nationalNumber.toString())
						} catch (e: NumberParseException) {
							// Any parse failure falls back to the "+62" prefix and leaves phoneEt
							// without the stored digits.
							phonePrefixEt.text = "+62"
						} catch (e: Exception) {
							phonePrefixEt.text = "+62"
						}
					} catch (e: Exception) {
						phonePrefixEt.text = "+62"
					}
				}
			} catch (e: Exception) {
				if (phoneHolder.contextProvider.value != null && phoneHolder.contextProvider.value!!.isCrashlyticsEnabled()) {
					ErrorLogger2.logError(AppUtil.classTag(phoneHolder), "exception", e)
				}
			}

			val editable = item.updateCount
			if (editable!! <= 0) {
				phoneHolder.binding.phoneEt.disableView()
			} else {
				val passwordLl = phoneHolder.binding.root
				// Tapping the row publishes the item through phoneFieldLive; whatever observes it
				// handles the edit.
				passwordLl.setOnClickListener {
					phoneHolder.profileSharedVm.phoneFieldLive.value = item
				}
			}
		}
	}

	/**
	 * Builds the holder for a code returned by getItemViewType, and every holder receives the
	 * adapter's profileSharedVm. Any failure is rethrown as IllegalArgumentException with the same
	 * message, including an unknown code such as -1 or an inflation error. It is logged first if
	 * crash reporting is enabled in AppPreferences.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val profileSharedVm = this.profileSharedVm
		try {
			return when (viewType) {
				0 -> {
					// attachToRoot is false because RecyclerView attaches the row view itself.
					val binding = NameItemBinding.inflate(inflater, parent, false)
					ProfileFieldViewHolder(binding, profileSharedVm)
				}

				1 -> {
					val binding = PhoneItemBinding.inflate(inflater, parent, false)
					ProfileViewHolder5(binding, profileSharedVm)
				}

				2 -> {
					val binding = DropdownItemBinding.inflate(inflater, parent, false)
					DropdownViewHolder(binding, profileSharedVm)
				}

				3 -> {
					val binding = CheckBoxViewHolderBinding.inflate(inflater, parent, false)
					ProfileViewHolder3(binding, profileSharedVm)
				}

				4 -> {
					val binding =
						EditTextRowBinding.inflate(inflater, parent)
					ProfileViewHolder(binding, profileSharedVm)
				}

				5 -> {
					val binding = DateItemBinding.inflate(inflater, parent, false)
					ProfileHeaderViewHolder(binding, profileSharedVm)
				}

				6 -> {
					val binding = PasswordTypeRowBinding.inflate(inflater, parent)
					ProfileViewHolder4(binding, profileSharedVm)
				}

				7 -> {
					val binding = RowLocationEtTypeBinding.inflate(inflater, parent)
					ProfileViewHolder2(binding, profileSharedVm)
				}

				else -> throw IllegalArgumentException("Invalid view type")
			}
		} catch (e: Exception) {
			if (AppPreferences.getInstance(parent.context).isCrashlyticsEnabled()) {
				ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
			}
			throw IllegalArgumentException("Invalid view type")
		}
	}

	override fun getItemCount() = fieldList.size
}
