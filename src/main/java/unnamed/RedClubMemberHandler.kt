package unnamed

/**
 * Observer of PpSharedVm.isRedClubMember on the steps screen: it holds no screen (one shared
 * instance), so the flag only stays live while the screen is started.
 */
class RedClubMemberHandler private constructor() : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) = Unit

    companion object {
        @JvmField val INSTANCE = RedClubMemberHandler()
    }
}
