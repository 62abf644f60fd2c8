// Stand-in for the Samsung Smart View (MSF) SDK (not served): reads an object from a message's
// map.
package parsing;

import java.util.Map;

public final class MapParsers {
    public interface Parser {
        Object parse(Map map);
    }
}
