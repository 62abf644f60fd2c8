/*
 * Declares one permission step's calls: start, retry a list, finish, plus two helper getters.
 */
package app.permission;

import com.google.android.gms.internal.ads.nf0;

import java.util.List;

public interface PermissionHandler {
    androidx.appcompat.widget.k_2 getDialogHelper();

    nf0 getRationaleHelper();

    void finish();

    void request();

    void requestPermissions(List<String> permissions);
}
