package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of R.layout.web_mirror_streaming (the web tab of the mirroring screen).
 */
public final class WebMirrorStreamingBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView tvWebUrl;

    private WebMirrorStreamingBinding(LinearLayout rootView, AppCompatTextView tvWebUrl) {
        this.rootView = rootView;
        this.tvWebUrl = tvWebUrl;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebMirrorStreamingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.web_mirror_streaming, null, false));
    }

    public static WebMirrorStreamingBinding bind(View rootView) {
        return new WebMirrorStreamingBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvWebUrl));
    }
}
