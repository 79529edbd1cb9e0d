package com.priviza.greeklogoquiz;

/**
 * Process-wide static slots that any class can read or replace: Logo references for levels 1 to 20
 * and extras 1 to 7, a hint logo, a score and a selection. They start as null or 0, and nothing
 * here saves them, so they last only while the process runs.
 */
public class Globals {
    public static Logo level1;
    public static Logo extra1;
    public static Logo level2;
    public static Logo extra2;
    public static Logo level3;
    public static Logo extra3;
    public static Logo level4;
    public static Logo extra4;
    public static Logo level5;
    public static Logo extra5;
    public static Logo level6;
    public static Logo extra6;
    public static Logo level7;
    public static Logo extra7;
    public static Logo level8;
    public static Logo level9;
    public static Logo level10;
    public static Logo level11;
    public static Logo level12;
    public static Logo level13;
    public static Logo level14;
    public static Logo level15;
    public static Logo level16;
    public static Logo level17;
    public static Logo level18;
    public static Logo level19;
    public static Logo level20;
    public static int score;
    public static int selection;
    public static Logo hintlogo;

}
