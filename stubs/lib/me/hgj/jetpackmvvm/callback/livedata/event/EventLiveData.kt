// Stand-in for JetpackMvvm's EventLiveData (me.hgj.jetpackmvvm, not served): a LiveData for one-off
// events. An observer gets only the values set after it started observing, never an older one.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    public override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /** Observes for the fragment's view: events stop when its view is destroyed. */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observeEvents(fragment.viewLifecycleOwner, observer)
    }

    fun observeInActivity(activity: FragmentActivity, observer: Observer<in T>) {
        observeEvents(activity, observer)
    }

    private fun observeEvents(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        super.observe(owner) { value ->
            if (version > startVersion) observer.onChanged(value)
        }
    }
}
