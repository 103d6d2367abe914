/*
 * Serializable response wrapping one non-null Instructions value, which returns itself as its
 * response data.
 */
package com.belmelio.app.model

import java.io.Serializable
import unnamed.ResponseDataHolder

data class VocInstructionModel(
    val instructions: Instructions
) : Serializable, ResponseDataHolder<VocInstructionModel> {
    override fun retrieveResponseData(): VocInstructionModel = this

}
