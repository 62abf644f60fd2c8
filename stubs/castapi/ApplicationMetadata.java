// Stand-in for play-services-cast (not served): its ApplicationMetadata, the app
// running on the receiver.
package castapi;

import java.util.Objects;

public final class ApplicationMetadata {
    public final String applicationId;
    public final String name;

    public ApplicationMetadata(String applicationId, String name) {
        this.applicationId = applicationId;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Equality here compares only the id and the name; the library's class also compares its
        // other fields, such as its namespaces.
        return o instanceof ApplicationMetadata && Objects.equals(applicationId, ((ApplicationMetadata) o).applicationId) && Objects.equals(name, ((ApplicationMetadata) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(applicationId, name);
    }
}
