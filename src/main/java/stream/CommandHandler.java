package stream;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout;

import app.handlers.ActionClickListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import service.ServiceMessage;

/**
 * Runs a command of the mirroring service on the web page once it is started: the stream's
 * address is shown, and a tap on it opens it.
 */
public final class CommandHandler implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final WebMirrorStreamingLayout layout;
    private final ServiceMessage message;

    public CommandHandler(WebMirrorStreamingLayout layout, ServiceMessage message, Continuation<?> completion) {
        this.layout = layout;
        this.message = message;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (message instanceof ServiceMessage.Address) {
            String address = ((ServiceMessage.Address) message).address;
            layout.getBinding().tvWebUrl.setText(address);
            layout.getBinding().tvWebUrl.setOnClickListener(new ActionClickListener(1, layout, address));
        }
        return Unit.INSTANCE;
    }
}
