/*
 * Stand-in for the maker's stark framework (not published, obfuscated name): the result callback of
 * StkResApi, called on the main thread.
 */
package p5;

public interface a {
    void onResult(boolean success, String msg, Object data);
}
