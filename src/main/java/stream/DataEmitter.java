package stream;

/** AndroidAsync's DataEmitter, with its server as the scheduler of its callbacks. */
public interface DataEmitter extends DataStream {
    default Scheduler getScheduler() {
        return new Scheduler(getServer());
    }
}
