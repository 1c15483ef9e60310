package com.dalveria.allinone.androidapp.allappsinone.DataBaseManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper that owns two tables: favorites (title, url, image resource int) and myapps (title, url).
 * Callers read rows by column position, so the column order in onCreate matters.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "social_dbs"; // defining database and table names
    private static final String TABLE_NAME = "favorites";
    private static final String TABLE_NAME_MY_APP = "myapps";
    private static final String KEY_ID = "id";
    private static final String TITLE = "title";
    private static final String URL = "url";
    private static final String IMAGE = "img";


    
    /**
     * Raising this runs onUpgrade, which drops both tables, so every stored favorite and personal
     * app is lost on any version change.
     */
    private static final int DATABASE_VERSION = 6; // defining the version of database

    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION); // a constructor that calls the super class constructor
    }

    // on create method that is used to create the tables
    public void onCreate(SQLiteDatabase db) {
        // Column order is id, title, url, img. FavoritesFragment reads cursors by index (1 =
        // title, 2 = url, 3 = img), so reordering breaks it.
        String CREATE_TABLE_FAVORITES = "CREATE TABLE " + TABLE_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT NOT NULL, " + URL + " TEXT, " + IMAGE + " INTEGER)";
        db.execSQL(CREATE_TABLE_FAVORITES); // query to create the favorites table
        String CREATE_TABLE_MY_APP = "CREATE TABLE " + TABLE_NAME_MY_APP + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT NOT NULL, " + URL + " TEXT)";
        db.execSQL(CREATE_TABLE_MY_APP); // query to create the my apps table

    }

    // on upgrade method
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both drops must run before onCreate, or CREATE TABLE fails because the tables still
        // exist.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME); // this line of code delete the old existing table
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_MY_APP); // this line of code delete the old existing table
        onCreate(db); // calling the on create method
    }

    // this method is used to add a favorite into the sqlite database
    public boolean insert_favourite(String title, Integer img, String url) {
        // Title is NOT NULL, so a null title makes insert return -1 and this method return false.
        // Only id is unique, so the same url can be stored more than once.
        SQLiteDatabase db = this.getWritableDatabase(); // get the writable database
        ContentValues contentValues = new ContentValues(); // creating an instance of the content values class
        contentValues.put(TITLE, title); // putting data into the values that are inserted
        contentValues.put(IMAGE, img);
        contentValues.put(URL, url);
        // now inserting the values
        long res = db.insert(TABLE_NAME, null, contentValues); // result tells whether the row is inserted
        // if result equal to -1, data is not inserted
        return res != -1; // if not equal it returns true
    }

    //this method is used to delete favorites from the sqlite database
    public Integer DeleteData(String url) { // takes the url that acts as a where clause
        SQLiteDatabase db = this.getWritableDatabase(); // create an instance of the sqlite database
        // Matches on the url column, not on id. Every row with that url is removed, and the return
        // value is the count removed (0 when none matched).
        return db.delete(TABLE_NAME, URL + " = ?", new String[]{url}); // query to delete the favorites with this url
    }

    // this method returns all the favorites
    public Cursor getData() { // no parameter
        // The caller owns the returned cursor.
        SQLiteDatabase db = this.getReadableDatabase();
        // creating the instance of the sqlite database and getting the readable database from that instance
        return db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        // query to select all the data from the favorites table
    }

    // this method returns the favorites with the given url
    public Cursor getDataUnique(String url) {
        SQLiteDatabase db = this.getReadableDatabase();
        // creating the instance of the sqlite database and getting the readable database from that instance
        return db.rawQuery("SELECT * FROM " + TABLE_NAME + " where url=?", new String[]{String.valueOf(url)});
        // query to select the favorites with this url
    }


    /**
     * Same contract as insert_favourite, for the myapps table, which has no image column.
     */
    public boolean insert_myapps(String title, String url) {
        SQLiteDatabase db = this.getWritableDatabase(); // get the writable database
        ContentValues contentValues = new ContentValues(); // creating an instance of the content values class
        contentValues.put(TITLE, title); // putting data into the values that are inserted
        contentValues.put(URL, url);
        // now inserting the values
        long res = db.insert(TABLE_NAME_MY_APP, null, contentValues); // result tells whether the row is inserted
        // if result equal to -1, data is not inserted
        return res != -1; // if not equal it returns true
    }

    // this method returns all the personal apps
    public Cursor getDataPersonal() { // no parameter
        SQLiteDatabase db = this.getReadableDatabase();
        // creating the instance of the sqlite database and getting the readable database from that instance
        return db.rawQuery("SELECT * FROM " + TABLE_NAME_MY_APP, null);
        // query to select all the data from the my apps table
    }
}
