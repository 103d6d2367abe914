/*
 * Implements a three-method connection callback. On F8qdfC7KDZ it stores the nickname through
 * NicknameStore, then reaches the connection manager's k1Spc8fWJz map and removes the
 * "first_connection" entry from it. The other two callbacks do nothing.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class ConnectCallback implements com.sendbird.android.TTUtgHGbtj.xgPBpldabL {

    /**
     * Kept from construction and handed unchanged to NicknameStore.saveNickname.
     */
    public final Context context;
    public final String nickname;

    public ConnectCallback(Context context, String nickname) {
        this.context = context;
        this.nickname = nickname;
    }

    @Override
    public final void F8qdfC7KDZ() {
        NicknameStore.saveNickname(context, nickname);
        com.sendbird.android.TTUtgHGbtj sendBird = com.sendbird.android.TTUtgHGbtj.xgPBpldabL_2;
        HashSet handlerIds = com.sendbird.android.pF12dEfI7b.iHpaCElOfe;
        // The holder reference is always null here, so the field access fails
        com.sendbird.android.pF12dEfI7b.xgPBpldabL holder = null;
        com.sendbird.android.pF12dEfI7b manager = holder.yUlEn2vg80;
        com.sendbird.android.TTUtgHGbtj.xgPBpldabL removed = manager.k1Spc8fWJz.remove("first_connection");
    }

    @Override
    public final void vZAIUmffYj() {
    }

    @Override
    public final void yUlEn2vg80() {
    }
}
