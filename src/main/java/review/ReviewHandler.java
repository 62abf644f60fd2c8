package review;

/** Marks a handler of Play review flows (MainThreadReviewHandler). */
public interface ReviewHandler {
}
