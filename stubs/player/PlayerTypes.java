// Stand-in for the Samsung Smart View (MSF) SDK (not served): the name a player type is sent
// under.
package player;

import com.samsung.multiscreen.Player;

public final class PlayerTypes {
    public static String nameOf(Player.ContentType type) {
        return type.name();
    }
}
