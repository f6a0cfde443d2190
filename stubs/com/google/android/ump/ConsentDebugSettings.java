// Stand-in for the consent SDK's ConsentDebugSettings: the test device ids; its Builder collects
// them (testDeviceHashedIds) and build() makes the settings.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    public final List<String> testDeviceHashedIds;

    public ConsentDebugSettings(List<String> testDeviceHashedIds) {
        this.testDeviceHashedIds = testDeviceHashedIds;
    }

    public static final class Builder {
        public final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {}

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(testDeviceHashedIds);
        }
    }
}
