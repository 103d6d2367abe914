/*
 * Works like the check-in span task, but the highlight is a plain String fixed at construction.
 * The full text is still read from its ObjectRef when invoke runs, and the result goes to
 * model.doOnIO inside a CheckOutSpanUpdate.
 */
package com.belmelio.app.bl.framework.vm

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import kotlin.jvm.functions.Function0
import unnamed.CheckOutSpanUpdate
import kotlin.jvm.internal.Ref.ObjectRef

class CheckOutSpanTask constructor(
    val text: ObjectRef<String>,
    val highlight: String,
    val model: HdSharedViewModel
) : Function0<Unit> {
   override  fun invoke() {
      try {
         val textToSpan = text.element
         val textToHighlight = highlight
         val textToSpanSpan: SpannableString =
            SpannableString(textToSpan)
         val sizeSpan = RelativeSizeSpan(.70f)
         val start: Int =
            textToSpan.indexOf(textToHighlight)
         val end: Int = textToSpan.indexOf(textToHighlight) + textToHighlight.length
         textToSpanSpan.setSpan(sizeSpan, start, end, 0)
         model.doOnIO(CheckOutSpanUpdate(model, textToSpanSpan))
      } catch (ex: IndexOutOfBoundsException) {
         val textToSpanSpan: SpannableString =
            SpannableString.valueOf(text.element)
         model.doOnIO(CheckOutSpanUpdate(model, textToSpanSpan))
      }
   }
}
