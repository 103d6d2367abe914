/*
 * Stand-in for the Haptik chatbot SDK's load result (ai.haptik.android.wrapper.sdk.model.Response),
 * which is not served: whether the conversation opened, and why not.
 */
package ai.haptik.android.wrapper.sdk.model

class Response(val success: Boolean, val message: String?)
