/*
 * Holds two files read from fields a and k of a source object at construction; a value there that
 * is not a File throws ClassCastException.
 */
package app.storage;

import com.google.android.gms.internal.ads.gg1;

import java.io.File;

public final class FilePair implements FileSource {
    public static final String[] EMPTY_STRINGS = new String[0];
    public final File primaryFile;
    public final File secondaryFile;

    public FilePair(gg1 source) {
        this.primaryFile = (File) source.a;
        this.secondaryFile = (File) source.k;
    }
}
