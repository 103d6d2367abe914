package unnamed;

import android.content.Context;

public final class NicknameStore {

    /**
     * Saves the nickname in shared preferences.
     * @param context the context.
     * @param nickname nick name
     */
    public static void saveNickname(Context context, String nickname) {
        // Any failure is swallowed. It is logged only when context is non-null and error logging
        // is enabled.
        try {
            AppPreferences prefs = AppPreferences.getInstance(context);
            // apply() queues the write, so it may not be on disk when this returns.
            prefs.prefs.edit().putString("nickname", nickname).apply();
        } catch (Exception e) {
            if (context != null) {
                AppPreferences.getInstance(context);
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(context), e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Connects the user with the given id.
     *
     * @param context  Context of the component.
     * @param userId   User ID of the user who is connecting.
     * @param nickname nick name
     * @param handler  Result handler
     */
    public static void joinChat(Context context, String userId, String nickname, com.sendbird.android.SendBird.ConnectHandler handler) {
        // Only exceptions thrown while making this call are caught here, with the same logging
        // rule as saveNickname.
        try {
            com.sendbird.android.SendBird.connect(userId, new JoinChatHandler(context, nickname, handler));
        } catch (Exception e) {
            if (context != null) {
                AppPreferences.getInstance(context);
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(context), e.getMessage(), e);
                }
            }
        }
    }
}
