// Stands in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which Maven
// Central does not serve. PermissionX's dialog binding implements it; only its one member.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
