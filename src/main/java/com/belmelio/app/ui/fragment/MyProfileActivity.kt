package com.belmelio.app.ui.fragment

import com.belmelio.app.ui.profile.ProfileActivity

/**
 * The profile screen as opened from the home profile-completion widget; the extra
 * "for_fragment_tag" ("profile_completion_fragment") tells it where it came from.
 */
class MyProfileActivity : ProfileActivity()
