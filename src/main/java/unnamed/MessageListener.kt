/*
 * Callback for a message and its source; the nested object ignores both.
 */
package unnamed

interface MessageListener {
  fun onMessage(what: Message, from: Message)

  object NoOpMessageListener : MessageListener {
    override fun onMessage(what: Message, from: Message) {
      // no op.
    }
  }
}
