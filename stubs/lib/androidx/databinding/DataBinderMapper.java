// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): maps a layout
// to the binding class that binds it. The app's DataBinderMapperImpl lists its bindings.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for a layout inflated from layoutId, or null when layoutId has no binding. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a binding layout's root tag ("layout/<name>_0"), or 0. */
    public abstract int getLayoutId(String tag);
}
