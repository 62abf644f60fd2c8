/*
 * Immutable value holding a review request's PendingIntent and its no-op flag. Equality, hashing
 * and the text form all derive from those two fields.
 */
package review;

import android.app.PendingIntent;

public final class AutoValueReviewInfo extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean noOp;

    public AutoValueReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        // Rejecting a null intent here lets equals and hashCode call it without further checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    @Override
    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public final boolean isNoOp() {
        return this.noOp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any ReviewInfo through its getters, not only this class, so another
        // implementation with the same intent and flag counts as equal.
        if (obj instanceof ReviewInfo) {
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            if (this.pendingIntent.equals(reviewInfo.getPendingIntent()) && this.noOp == reviewInfo.isNoOp()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the intent hash with the constant 1000003, then XORs 1231 for true or 1237 for
        // false, the same values Boolean.hashCode uses.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.noOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.pendingIntent);
        return "ReviewInfo{pendingIntent=" + valueOf + ", isNoOp=" + this.noOp + "}";
    }
}
