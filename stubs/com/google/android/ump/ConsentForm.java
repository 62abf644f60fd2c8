// Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform (not on Maven
// Central): only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
