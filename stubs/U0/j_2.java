// Stand-in for the Mobile Ads SDK's LoadAdError (obfuscated U0.j_2). The placeholder never fails.
package U0;

public final class j_2 {}
