/*
 * Stand-in for the Haptik chatbot SDK's conversation screen, which is not served: a plain screen the
 * stand-in HaptikSDK.loadGuestConversation opens, drawn with the settings the app gave HaptikSDK.init
 * (primaryColor, noHeader). The guest's messages are listed on the screen only; nothing is sent.
 */
package ai.haptik.android.wrapper.sdk

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * Draws a header in the primary colour given at init (dark grey if that colour is missing or
 * cannot be parsed; no header when noHeader is set), a scrolling list and an input bar. Send adds
 * the trimmed text to the list only.
 */
class ConversationActivity : Activity() {
    lateinit var messages: LinearLayout
    lateinit var input: EditText
    lateinit var send: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = HaptikSDK.initData
        val color = try {
            Color.parseColor(data?.primaryColor ?: "")
        } catch (e: IllegalArgumentException) {
            Color.DKGRAY
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (data?.noHeader != true) {
            root.addView(TextView(this).apply {
                text = "Chat"
                setBackgroundColor(color)
                setTextColor(Color.WHITE)
            })
        }
        messages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(this).apply { addView(messages) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(this)
        input = EditText(this)
        send = Button(this).apply {
            text = "Send"
            setBackgroundColor(color)
            setTextColor(Color.WHITE)
            setOnClickListener {
                val message = input.text.toString().trim()
                if (message.isNotEmpty()) {
                    messages.addView(TextView(this@ConversationActivity).apply { text = message })
                    input.setText("")
                }
            }
        }
        bar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(send)
        root.addView(bar)
        setContentView(root)
    }
}
