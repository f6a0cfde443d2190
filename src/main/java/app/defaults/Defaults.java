/*
 * Holds two shared default instances, a PrimaryDefault and a SecondaryDefault, each built with 11
 * once when the class is initialised.
 */
package app.defaults;

import app.common.PrimaryDefault;

import app.shared.SecondaryDefault;

public abstract class Defaults {
    public static final PrimaryDefault primary = new PrimaryDefault(11);
    public static final SecondaryDefault secondary = new SecondaryDefault(11);
}
