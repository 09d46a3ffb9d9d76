// Stand-in for com.twitter.sdk.android.core.SessionManager of the Twitter Kit SDK (not served here): holds the
// signed-in session in memory.
package com.twitter.sdk.android.core;

public class SessionManager<T extends Session> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        this.activeSession = session;
    }

    public void clearActiveSession() {
        this.activeSession = null;
    }
}
