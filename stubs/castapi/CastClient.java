// Stand-in for play-services-cast (not served): the listeners of its Cast client.
package castapi;

public final class CastClient {
    /** Changes of the receiver's state. */
    public interface CastListener {
        void onApplicationMetadataChanged(ApplicationMetadata metadata);
        void onVolumeChanged();
        void onActiveInputStateChanged(int activeInput);
        void onStandbyStateChanged(int standbyState);
    }

    /** Messages of one namespace from the receiver. */
    public interface MessageListener {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }
}
