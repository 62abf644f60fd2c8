/*
 * Builds a PlayerLog.AppState from a loosely typed map, copying appName, visible, media_player and
 * running only when their keys exist, and returns it only for a matching id; a null map, missing
 * id or other id gives null.
 */
package app.messaging;

import java.util.Map;

import parsing.MapParsers;

public final class AppStateMapper implements MapParsers.Parser {
  public AppStateMapper(PlayerLog playerLog) {}

  @Override
  public Object parse(Map map) {
    PlayerLog.AppState info = new PlayerLog.AppState();
    if(map != null){
      String id = (String) map.get("id");
      if(map.containsKey("appName")) {
        info.appName = (String) map.get("appName");
      }
      if(map.containsKey("visible")) {
        // Each cast throws ClassCastException if the key holds another type.
        info.visible = (Boolean) map.get("visible");
      }
      if(map.containsKey("media_player")) {
        info.mediaPlayer = (Boolean) map.get("media_player");
      }
      if(map.containsKey("running")) {
        info.running = (Boolean) map.get("running");
      }

      // Only the app with this id yields a state
      if(id != null && id.contains("3201412000694")) {
        return info;
      }
    }
    return null;
  }
}
