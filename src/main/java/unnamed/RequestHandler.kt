/*
 * Contract for handling a route's HTTP response, with a shared default handler instance.
 */
package unnamed

import java.io.IOException

interface RequestHandler {
  @Throws(IOException::class)
  fun handle(route: Route?, response: HttpResponse3)

  companion object {
    @JvmField
    val DEFAULT: DefaultRequestHandler = DefaultRequestHandler()
  }
}
