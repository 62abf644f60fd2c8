// Stand-in for the LG cast SDK's screen-capture event callback (not on Maven Central): the
// mirroring service is told of a capture event through it.
package capture;

public interface CaptureCallback {
    void onEvent();
}
