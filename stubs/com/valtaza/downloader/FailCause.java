/*
 * Stand-in for com.valtaza.downloader (another version's download library, not published): why a
 * download failed.
 */
package com.valtaza.downloader;

public class FailCause {
    public final Exception error;

    public FailCause(Exception error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return String.valueOf(error);
    }
}
