package com.belmelio.app.ui.profile

/**
 * The injection level between RdBaseActivity and the profile screen (Hilt_ProfileBaseActivity
 * hands it to the graph).
 */
abstract class ProfileBaseActivity : Hilt_ProfileBaseActivity()
