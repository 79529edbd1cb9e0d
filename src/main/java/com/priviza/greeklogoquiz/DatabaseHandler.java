/*
 * Persists quiz Logo objects in the six-column logos table of the logoManager database and
 * rebuilds them from rows. Each write maps the Logo getters onto columns, and each read turns
 * columns back into a Logo by position: 0 id, 1 solved, 2 difficulty, 3 answer, 4 second answer, 5
 * icon. solved, answer and second answer are TEXT and the others INTEGER, so readers parse the
 * numeric columns from strings. Most methods open a connection through this helper and close it
 * before returning, while close() itself does nothing.
 */
package com.priviza.greeklogoquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "logoManager";
    public static final String TABLE_LOGOS = "logos";
    public static final String KEY_ID = "id";
    public static final String KEY_SOL = "solved";
    public static final String KEY_DIF = "difficulty";
    public static final String KEY_ANS = "answer";
    public static final String KEY_SECANS = "secondanswer";
    public static final String KEY_ICON = "icon";

    private Context context;

    private SQLiteDatabase sqLiteDatabase;

    private SQLiteOpenHelper sqLiteOpenHelper;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id carries no primary key or unique constraint, so inserting a Logo whose id already
        // exists adds a second row rather than replacing the first.
        String CREATE_LOGOS_TABLE = "CREATE TABLE " + TABLE_LOGOS +
                "(" + KEY_ID + " INTEGER,"
                + KEY_SOL + " TEXT," + KEY_DIF
                + " INTEGER," + KEY_ANS + " TEXT,"
                + KEY_SECANS + " TEXT,"
                + KEY_ICON + " INTEGER" + ");";
        db.execSQL(CREATE_LOGOS_TABLE);

    }
    public DatabaseHandler openToRead() throws SQLException {

        // Empty callbacks mean this second helper never creates or upgrades the table itself.
        sqLiteOpenHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };

        sqLiteDatabase = sqLiteOpenHelper.getReadableDatabase();
        sqLiteOpenHelper.close();
        return this;
    }
    public DatabaseHandler openToWrite() throws SQLException {

        sqLiteOpenHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };

        sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
        return this;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops every stored logo and leaves an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGOS);
        onCreate(db);
    }
    void addLogo(Logo logo) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();

        values.put(KEY_ID, logo.getID());
        values.put(KEY_SOL, logo.getSolved());
        values.put(KEY_DIF, logo.getDifficulty());
        values.put(KEY_ANS, logo.getAnswer());
        values.put(KEY_SECANS, logo.getSecondAnswer());
        values.put(KEY_ICON, logo.getIcon());
        // Logs only the id under this tag, before the insert.
        Log.d("Logo Answer",Integer.toString(logo.getID()));
        db.insert(TABLE_LOGOS, null, values);
        // Inserting Row
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close(); // Closing database connection
    }

    // Inserts all logos in a single transaction
    void addLogos(ArrayList<Logo> tempList) {
        // All inserts share one transaction, so the rows are committed together once the loop
        // ends; an empty list commits nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (Logo logo : tempList) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, logo.getID());
            values.put(KEY_SOL, logo.getSolved());
            values.put(KEY_DIF, logo.getDifficulty());
            values.put(KEY_ANS, logo.getAnswer());
            values.put(KEY_SECANS, logo.getSecondAnswer());
            values.put(KEY_ICON, logo.getIcon());
            // SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing, so
            // the loop continues past it.
            db.insert(TABLE_LOGOS, null, values);

        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    Logo getLogo(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The projection order fixes the column indexes read below.
        Cursor cursor = db.query(TABLE_LOGOS, new String[]{
                        KEY_ID, KEY_SOL, KEY_DIF, KEY_ANS, KEY_SECANS, KEY_ICON}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // With no matching row the cursor stays before the first row and the reads below throw; a
        // NULL in difficulty or icon also makes parseInt throw.
        if (cursor != null)
            cursor.moveToFirst();


        // A row with id 7, solved "0", difficulty 2 and icon 4 becomes new Logo(7, "0", 2, answer,
        // secondanswer, 4).
        Logo logo = new Logo(Integer.parseInt(
                cursor.getString(0)),
                cursor.getString(1),
                Integer.parseInt(cursor.getString(2)),
                cursor.getString(3),
                cursor.getString(4),
                Integer.parseInt(cursor.getString(5)));

        cursor.close();
        db.close();
        return logo;
    }

    public List<Logo> getAllLogos() {
        List<Logo> logoList = new ArrayList<Logo>();
        String selectQuery = "SELECT  * FROM " + TABLE_LOGOS;

        // SELECT * returns columns in CREATE TABLE order, which the index-based reads below depend
        // on.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, so the result is then an empty list.
        if (cursor.moveToFirst()) {
            do {
                Logo logo = new Logo();
                logo.setID(Integer.parseInt(cursor.getString(0)));
                logo.setSolved(cursor.getString(1));
                logo.setDifficulty(Integer.parseInt(cursor.getString(2)));
                logo.setAnswer(cursor.getString(3));
                logo.setSecondAnswer(cursor.getString(4));
                logo.setIcon(Integer.parseInt(cursor.getString(5)));
                logoList.add(logo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return logoList;
    }

    /**
     * Replaces all six columns of every row with the logo's id; with no match nothing is written,
     * and 0 is returned in every case.
     */
    public int updateLogo(Logo logo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // updating row
        values.put(KEY_ID, logo.getID());
        values.put(KEY_SOL, logo.getSolved());
        values.put(KEY_DIF, logo.getDifficulty());
        values.put(KEY_ANS, logo.getAnswer());
        values.put(KEY_SECANS, logo.getSecondAnswer());
        values.put(KEY_ICON, logo.getIcon());

        db.update(TABLE_LOGOS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(logo.getID())});
        db.close();
        return 0;
    }

    public void deleteLogo(Logo logo) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row sharing the logo's id, which can be more than one since ids may
        // repeat.
        db.delete(TABLE_LOGOS, KEY_ID + " = ?",
                new String[]{String.valueOf(logo.getID())});
        db.close();
    }

    // Getting logos Count
    public int getLogosCount() {
        // Counts by loading all rows and reading the cursor size; an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_LOGOS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int ret = cursor.getCount();

        cursor.close();
        db.close();

        return ret;

    }

    /**
     * Does nothing, so connections are closed only by the methods that open them.
     */
    @Override
    public void close() {
    }

}
