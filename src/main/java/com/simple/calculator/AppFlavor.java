/*
 * type is a compile-time constant, so classes that read it compile its value in and must be
 * rebuilt when it changes.
 */
package com.simple.calculator;

/**
 * The build flavor: 2 starts consent at launch and shows the poster item; 1 hides the ad choice.
 */
public final class AppFlavor {
    public static final int type = 2;
}
