/*
 * Stores a solved value per integer id in the two-column truefalse table of its own tfdb database.
 * Most methods open a connection through this helper, run one query or write, and close it again.
 * The batch methods instead share the db field: openDB or openDBWithoutTransaction must run first,
 * then any number of addLogoToOpenDB or getLogoFromOpenDB calls, then the matching closeDB or
 * closeDBWithoutTransaction. openToRead and openToWrite keep their own connection in separate
 * fields through a second helper.
 */
package com.priviza.greeklogoquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "tfdb";
    public static final String TABLE_LOGOS = "truefalse";
    public static final String KEY_ID = "id";
    public static final String KEY_SOL = "solved";

    private Context context;

    /**
     * Connection shared by the batch methods; null until openDB or openDBWithoutTransaction
     * assigns it, and replaced on each such call.
     */
    SQLiteDatabase db;

    private SQLiteDatabase sqLiteDatabase;

    private SQLiteOpenHelper sqLiteOpenHelper;

    public DBhandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id has no primary key or unique constraint, so adding the same id twice stores two rows
        // and the lookups read whichever the cursor returns first.
        String CREATE_LOGOS_TABLE = "CREATE TABLE " + TABLE_LOGOS +
                "(" + KEY_ID + " INTEGER,"
                + KEY_SOL + " INTEGER"
                + ");";
        db.execSQL(CREATE_LOGOS_TABLE);

    }
    public DBhandler openToRead() throws SQLException {

        // The anonymous helper has empty onCreate and onUpgrade, so opening through it never
        // creates or migrates the table; only this class's own callbacks do that.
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
        // Returns this so the call can be chained on a new handler.
        return this;
    }
    public DBhandler openToWrite() throws SQLException {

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
        // Dropping and recreating discards every stored row whenever DATABASE_VERSION is raised,
        // for example from 1 to 2.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGOS);
        onCreate(db);
    }
    void addLogo(int ID, int solve) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The single insert runs in its own transaction, committed before the connection is
        // closed.
        db.beginTransaction();
        ContentValues values = new ContentValues();

        values.put(KEY_ID, ID);
        values.put(KEY_SOL, solve);
        db.insert(TABLE_LOGOS, null, values);
        // Inserting Row
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close(); // Closing database connection
    }

    // Inserts a row using the database opened by openDB()/openDBWithoutTransaction()
    void addLogoToOpenDB(int ID, int solve) {
        ContentValues values = new ContentValues();

        values.put(KEY_ID, ID);
        values.put(KEY_SOL, solve);
        // After openDB this row only becomes permanent when closeDB commits; after
        // openDBWithoutTransaction it is written at once.
        db.insert(TABLE_LOGOS, null, values); // Inserting Row
    }

    /**
     * Reads through the shared db field, so openDB() or openDBWithoutTransaction() must run first.
     * Expects a row for id; with none, the cursor stays before the first row and getString throws.
     */
    int getLogoFromOpenDB(int id) {
        Cursor cursor = db.query(TABLE_LOGOS, new String[]{
                        KEY_ID, KEY_SOL,}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // Index 1 is KEY_SOL because of the projection order; the stored integer is read as text
        // and parsed back.
        int solved = Integer.parseInt(cursor.getString(1));


        cursor.close();
        return solved;
    }

    /**
     * The transaction stays open until closeDB() commits it, so addLogoToOpenDB calls in between
     * are committed together.
     */
    void openDB() {
        db = this.getReadableDatabase();
        db.beginTransaction();

    }

    void closeDB() {
        // Must only follow openDB, since it ends the transaction openDB began; marking it
        // successful first commits every row added since.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    void openDBWithoutTransaction() {
        // No transaction is begun, so each addLogoToOpenDB call commits on its own.
        db = this.getReadableDatabase();

    }

    void closeDBWithoutTransaction() {

        db.close();
    }

    /**
     * Rewrites both columns of every row whose id matches; with no match nothing is inserted, and
     * the result is 0 either way.
     */
    public int updateLogo(int ID, int solved) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_ID, ID);
        values.put(KEY_SOL, solved);


        // updating row
        db.update(TABLE_LOGOS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(ID)});
        db.close();
        return 0;
    }

    int getLogo(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_LOGOS, new String[]{
                        KEY_ID, KEY_SOL}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // With no row for id the cursor stays before the first row and getString throws, so
        // callers need the row to exist.
        if (cursor != null)
            cursor.moveToFirst();
        // Prints the id column to standard output before the solved value is parsed.
        System.out.println(cursor.getString(0));
        int solve = Integer.parseInt(cursor.getString(1));

        cursor.close();
        db.close();
        return solve;
    }

    public void deleteLogo(Logo logo) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_LOGOS, KEY_ID + " = ?",
                new String[]{String.valueOf(logo.getID())});
        db.close();
    }

    // Getting logos Count
    public int getLogosCount() {
        // Counts rows by fetching them all and asking the cursor for its size; an empty table
        // gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_LOGOS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int ret = cursor.getCount();

        cursor.close();
        db.close();

        return ret;

    }

    /**
     * Overridden to do nothing; each method closes the connection it opened itself.
     */
    @Override
    public void close() {
    }

}
