package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * App-wide signals between screens: cddnAdLiveData is set true when leaving a screen should bring
 * the charge home's CDDN ad.
 */
object EventCenter {
    private val cddnAd = MutableLiveData<Boolean>()

    @JvmStatic
    fun cddnAdLiveData(): MutableLiveData<Boolean> = cddnAd
}
