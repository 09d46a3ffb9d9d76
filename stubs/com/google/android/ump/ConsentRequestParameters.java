// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), not served here.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * The flag is stored but nothing in this stub reads it back, so it changes no consent outcome.
     */
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
