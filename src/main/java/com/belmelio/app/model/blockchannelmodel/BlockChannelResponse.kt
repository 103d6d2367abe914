package com.belmelio.app.model.blockchannelmodel

import java.io.Serializable

/** The answer of the chat channel's block / unblock (GET /api/v16/freeze_group_channel): whether it worked and the channel's state now. */
class BlockChannelResponse : Serializable {
    var success: Boolean = false
    var freeze_status: Boolean = false
}
