// Stand-in for BinaryPrefs' (not served) file transaction under its R8 name: one file per key in a
// folder, read under the lock b; d releases it.
package com.google.android.gms.internal.ads;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import entries.RawEntry;

public final class qj1 {
    public final File folder;
    public final Lock b = new ReentrantLock();

    public qj1(File folder) {
        this.folder = folder;
    }

    public ArrayList<RawEntry> a() {
        ArrayList<RawEntry> entries = new ArrayList<>();
        for (String key : b()) {
            try {
                entries.add(new RawEntry(key, Files.readAllBytes(new File(folder, key).toPath())));
            } catch (IOException e) {
                throw new a22(e);
            }
        }
        return entries;
    }

    public HashSet<String> b() {
        HashSet<String> keys = new HashSet<>();
        String[] names = folder.list();
        if (names != null) {
            for (String name : names) keys.add(name);
        }
        return keys;
    }

    public void d() {
        b.unlock();
    }
}
