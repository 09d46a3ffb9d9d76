// Stand-in for androidx.databinding.DataBinderMapper of the data binding runtime (not served here): what
// DataBindingUtil asks for the binding class of an inflated layout. The app's table is DataBinderMapperImpl (main code).
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
