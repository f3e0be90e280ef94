package com.garrilix.answer.mvvm.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Placeholder for the wallet screen (src/main/java/.../UserWalletFragment.kt, issue 13) while that file
 * is pending: an empty screen, so that the quiz's wallet entries build. build/prepare.sh drops it once
 * the real file is in the build.
 */
class UserWalletFragment : Fragment()
