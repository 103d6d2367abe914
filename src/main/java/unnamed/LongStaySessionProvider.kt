package unnamed

import com.belmelio.app.longstay.session.LongStaySession
import dagger.internal.Preconditions
import javax.inject.Provider

class LongStaySessionProvider(private val module: LongStayModule) : Provider<LongStaySession> {

    override fun get(): LongStaySession = provideLongStaySession(module)

    companion object {

        @JvmStatic
        fun provideLongStaySession(module: LongStayModule): LongStaySession {
            // Each call fetches through the module's LongStaySession.get() and checks it is not
            // null before returning it.
            return Preconditions.checkNotNullFromProvides(module.provideLongStaySession())
        }
    }

}

/** Provides the process-wide long-stay session. */
object LongStayModule {
    fun provideLongStaySession(): LongStaySession = LongStaySession.get()
}
