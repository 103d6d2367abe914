/*
 * Hands the context and two fields of the login request unchanged to FacebookServiceConnection.
 */
package unnamed

import android.content.Context
import com.facebook.login.LoginClient

class FacebookLoginContextHandler(context: Context, request: LoginClient.Request) :
    FacebookServiceConnection(context,request.SGt9mF7ePk,request.ggQaKJjX11)
