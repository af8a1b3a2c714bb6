/*
 * Names the preferences file and key holding the tutorial state.
 */
package com.example.sohaibraza.myapplication;

public class PrefKeys {
    public static String prefFileName = "HTUPref";
    public static String tutorialKey = "HTYKey";
}
