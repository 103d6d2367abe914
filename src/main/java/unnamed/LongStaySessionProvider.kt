package unnamed

import com.belmelio.app.longstay.session.LongStaySession
import javax.inject.Provider

class LongStaySessionProvider(private val module: LongStayModule) : Provider<LongStaySession> {

    override fun get(): LongStaySession = provideLongStaySession(module)

    companion object {

        @JvmStatic
        fun provideLongStaySession(module: LongStayModule): LongStaySession {
            // Each call fetches through LongStaySession.get() and hands the session to k9 before
            // returning it.
            val session: LongStaySession = LongStaySession.get()
            k9.Z8vx41w3mY(session)
            return session
        }
    }

}
