// Stand-in for BinaryPrefs' (not served) file adapter: where a preference's files are.
package app.storage;

public interface FileSource {
}
