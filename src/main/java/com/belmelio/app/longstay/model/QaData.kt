/*
 * Holds a question and answer pair, where either may be null; the class is Java-serializable.
 */
package com.belmelio.app.longstay.model

import java.io.Serializable

data class QaData(
    val ans: String?,
    val ques: String?
):Serializable
