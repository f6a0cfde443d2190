// Stand-in for the Mobile Ads SDK's RequestConfiguration (obfuscated U0.m_2): the test device ids.
package U0;

import java.util.List;

public final class m_2 {
    public final List<String> a;

    public m_2(List<String> testDeviceIds) {
        a = testDeviceIds;
    }
}
