// Stand-in for BinaryPrefs' (not served) exception handler of a preference.
package storage;

public interface PrefsStore {
}
