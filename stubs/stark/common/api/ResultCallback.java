/*
 * Stand-in for the maker's stark framework (not published): the result callback of
 * StkResApi, called on the main thread.
 */
package stark.common.api;

public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
