/*
 * Shrinks the first occurrence of highlight.element within text.element to 70% size and passes the
 * SpannableString, wrapped in CheckInSpanUpdate, to model.doOnIO. Both values are read from their
 * ObjectRef holders only when invoke runs.
 */
package com.belmelio.app.bl.framework.vm

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import kotlin.jvm.functions.Function0
import unnamed.CheckInSpanUpdate
import kotlin.jvm.internal.Ref.ObjectRef

class CheckInSpanTask constructor(
    val text: ObjectRef<String>,
    val highlight: ObjectRef<String>,
    val model: HdSharedViewModel
) : Function0<Unit> {
    override fun invoke() {
        try {
            val textToSpan: String = text.element // full text that receives the span
            val textToHighlight: String = highlight.element// part of the text that is shrunk
            val textToSpanSpan: SpannableString =
                SpannableString(textToSpan)
            val sizeSpan = RelativeSizeSpan(.70f)
            val start: Int = textToSpan.indexOf(textToHighlight)
            // For "Check-in 14:00" with highlight "14:00", start is 9 and end is 14. A missing
            // highlight gives start -1, which setSpan rejects with IndexOutOfBoundsException, so
            // the catch sends the unstyled text instead.
            val end: Int = textToSpan.indexOf(textToHighlight) + textToHighlight.length
            textToSpanSpan.setSpan(sizeSpan, start, end, 0)
            model.doOnIO(CheckInSpanUpdate(model, textToSpanSpan))
        } catch (ex: IndexOutOfBoundsException) {
            val textToSpanSpan: SpannableString =
                SpannableString.valueOf(text.element)
            model.doOnIO(CheckInSpanUpdate(model, textToSpanSpan))
        }
    }
}
