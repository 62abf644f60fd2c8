/*
 * Immutable application record with Lombok value equality and a map factory. fromMap reads four
 * keys and passes them to the constructor, where Lombok's @NonNull checks throw
 * NullPointerException for a null id, name or version.
 */
package app.messaging;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.NonNull;

@EqualsAndHashCode
public final class ApplicationInfo2 {
    @NonNull
    public final String appId;
    public final boolean running;
    @NonNull
    public final String name;
    @NonNull
    public final String version;

    public ApplicationInfo2(@NonNull String id, @NonNull String name, @NonNull String version, boolean running) {
        this.appId = id;
        this.running = running;
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "ApplicationInfo(id=" + appId + ", running=" + running + ", name=" + name + ", version=" + version + ")";
    }

    public static ApplicationInfo2 fromMap(@NonNull Map<String, Object> info) {
        String id = (String) info.get("id");
        // A missing or null running entry also throws NullPointerException when unboxed, which
        // ResponseDispatcher turns into an error.
        boolean running = (Boolean) info.get("running");
        String name = (String) info.get("name");
        String version = (String) info.get("version");
        return new ApplicationInfo2(id, name, version, running);
    }
}
