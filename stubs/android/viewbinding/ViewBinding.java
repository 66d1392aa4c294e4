// Stand-in for the data binding library's android.viewbinding.ViewBinding (its artifact is not served).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
