/*
 * A swipe's target as DispatchLambda reads it (ordinal 0 start to end, 1 end to start, 2 settled):
 * a SwipeValue (see SwipeValue.of for the library's value).
 */
package unnamed;

public interface SwipeState {
    int ordinal();
}
