/*
 * Holds one quiz logo: id, solved text, difficulty, answer, second answer and icon, matching the
 * columns DatabaseHandler reads and writes. Constructors fill different subsets and leave the rest
 * null or 0. The level accessors reuse the difficulty and icon fields, so the same class also
 * serves as a level record of solved state and points. It is Serializable, so whole objects can go
 * through Java serialization.
 */
package com.priviza.greeklogoquiz;

import java.io.Serializable;

public class Logo implements Serializable {

    /**
     * Package-private, so classes in this package can read and write the fields directly.
     */
    int _id;
    String _solved;
    int _difficulty;
    String _answer;
    String _secondanswer;
    int _icon;

    // Empty constructor
    public Logo() {

    }

    public Logo(int id, String solved, int difficulty, String answer, String secondanswer, int icon) {
        this._id = id;
        this._solved = solved;
        this._difficulty = difficulty;
        this._answer = answer;
        this._secondanswer = secondanswer;
        this._icon = icon;
    }

    /**
     * The second argument goes into _difficulty, not _solved: new Logo(3, 1) gives getDifficulty()
     * and getLevelSolved() of 1 while getSolved() stays null.
     */
    public Logo(int id, int solved) {
        this._id = id;
        this._solved = null;
        this._difficulty = solved;
        this._answer = null;
        this._secondanswer = null;
        this._icon = 0;
    }

    public Logo(int id, String solved, int difficulty, int icon) {
        this._id = id;
        this._solved = solved;
        this._difficulty = difficulty;
        this._answer = null;
        this._secondanswer = null;
        this._icon = icon;
    }

    /**
     * No id is given, so _id keeps its default of 0.
     */
    public Logo(String solved, int difficulty, String answer, String secondanswer, int icon) {
        this._solved = solved;
        this._difficulty = difficulty;
        this._answer = answer;
        this._secondanswer = secondanswer;
        this._icon = icon;
    }

    /**
     * Neither id nor second answer is set, so _id stays 0 and _secondanswer stays null.
     */
    public Logo(String solved, int difficulty, String answer, int icon) {
        this._solved = solved;
        this._difficulty = difficulty;
        this._answer = answer;
        this._icon = icon;
    }

    public Logo(int id, int difficulty, int icon) {
        this._id = id;
        this._solved = null;
        this._difficulty = difficulty;
        this._answer = null;
        this._secondanswer = null;
        this._icon = icon;
    }


    // getting ID
    public int getID() {
        return this._id;
    }

    public String getSolved() {
        return _solved;
    }

    public void setSolved(String solved) {
        this._solved = solved;
    }

    // setting id
    public void setID(int id) {
        this._id = id;
    }

    // getting difficulty
    public int getDifficulty() {
        return this._difficulty;
    }

    // setting difficulty
    public void setDifficulty(int difficulty) {
        this._difficulty = difficulty;
    }

    public String getAnswer() {
        return this._answer;
    }

    public void setAnswer(String answer) {
        this._answer = answer;
    }

    public String getSecondAnswer() {
        return this._secondanswer;
    }

    public void setSecondAnswer(String secondanswer) {
        this._secondanswer = secondanswer;
    }

    public int getIcon() {
        return this._icon;
    }

    public void setIcon(int icon) {
        this._icon = icon;
    }

    /**
     * Reads _difficulty, so it always equals getDifficulty().
     */
    public int getLevelSolved() {
        return this._difficulty;
    }

    /**
     * Reads _icon, so setLevelPoints and setIcon overwrite each other.
     */
    public int getLevelPoints() {
        return this._icon;
    }

    public void setLevelSolved(int LevelSolved) {
        this._difficulty = LevelSolved;
    }

    public void setLevelPoints(int LevelPoints) {
        this._icon = LevelPoints;
    }

}
