// Stand-in for the consent SDK's ConsentRequestParameters, made from its Builder: both hold the
// debug settings.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentDebugSettings consentDebugSettings;

    public ConsentRequestParameters(Builder builder) {
        consentDebugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        public ConsentDebugSettings consentDebugSettings;
    }
}
