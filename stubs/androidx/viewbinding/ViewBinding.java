// Stand-in for androidx.viewbinding.ViewBinding (served only by Google's repository, not Maven Central).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
