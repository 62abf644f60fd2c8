// Stand-in for the Samsung Smart View (MSF) SDK (not served): its ErrorCode under the name the
// messaging copy uses, with the code as a field.
package app.messaging;

public final class ErrorCode extends com.samsung.multiscreen.ErrorCode {
    public final long code;

    public ErrorCode(String name) {
        super(name);
        this.code = value();
    }

    public String getName() {
        return name();
    }
}
