/*
 * Keeps two local tables in the app's SQLite database: BOOK holds bookmark ids with titles, and
 * BOOKDETAIL holds one row of book metadata per stored book. Each public method gets a connection
 * from getWritableDatabase, runs one insert, update, delete or query, and then returns a flag, a
 * string or a list of BookDetailsModel objects. SQLiteOpenHelper calls onCreate the first time a
 * connection is requested, so no table exists until then. Most methods catch every exception and
 * report it as false or null, so a caller cannot tell a failed call from a call that found
 * nothing.
 */
package com.brarino.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brarino.model.BookDetailsModel;
import com.brarino.utils.SessionManager;

import java.util.ArrayList;

public class SQLiteHandler extends SQLiteOpenHelper {

    private static final String TAG = "SQLiteHandler";

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Liabrary";


    private SessionManager session;

    /**
     * Passes the name "Liabrary" and version 1 to SQLiteOpenHelper; raising DATABASE_VERSION is
     * what makes the helper call onUpgrade on devices that hold an older database.
     */
    public SQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        session = new SessionManager(context);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both CREATE statements share one try block, so if creating BOOK throws, BOOKDETAIL is
        // never created and the exception is silently dropped.
        try {
            // BOOK has no primary key or unique constraint, so the same bookmark_id can be stored
            // several times; getBookSaveData and removeBookRow both act on every such duplicate.
            String CREATE_BOOK_TABLE = "CREATE TABLE " + "BOOK" + " ("
                    + "bookmark_id" + " Int NOT NULL ,"
                    + "title_name" +" Text NOT NULL)";
            db.execSQL(CREATE_BOOK_TABLE);

            Log.e(TAG, "BOOK table is created");

            // Every BOOKDETAIL column except FileType and PDFURL is NOT NULL, so setBookDetails
            // with any other argument null makes SQLite reject that row; BookId is not unique
            // either.
            String CREATE_BOOKDETAIL_TABLE = "CREATE TABLE " + "BOOKDETAIL" + " ("
                    + "BookId" + " Int NOT NULL ,"
                    + "BookName" +" Text NOT NULL,"
                    + "BookURL" +" Text NOT NULL ,"
                    + "BookAbstract" +" Text NOT NULL,"
                    + "Language" +" Text NOT NULL,"
                    + "AuthorName" +" Text NOT NULL,"
                    + "PublicationYear" +" Text NOT NULL,"
                    + "TotalPages" +" Text NOT NULL,"
                    + "CoverImageUrl" +" Text NOT NULL,"
                    + "Rating" +" Text NOT NULL,"
                    + "TotalReviews" +" Text NOT NULL,"
                    + "PageDetail" +" Text NOT NULL,"
                    + "FileType" +" Text,"
                    + "PDFURL" +" Text)";
            db.execSQL(CREATE_BOOKDETAIL_TABLE);

            Log.e(TAG, "BOOKDETAIL table is created");
        }
        catch (Exception ex)
        {

        }
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS BOOK");
        // Rebuilds the schema after BOOK is dropped; BOOKDETAIL is not dropped here, so its CREATE
        // in onCreate meets an existing table.
        onCreate(db);
    }

    /**
     * Storing bookmark in database
     * */
    public boolean setBookData(int Bookmark_id, String title_name) {
        // An empty title skips the insert and returns false, while a null title throws on isEmpty
        // and is caught, which also returns false.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (!title_name.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("bookmark_id", Bookmark_id);
                values.put("title_name", title_name);

                // Inserting Row
                db.insert("BOOK", null, values);
                // The connection is closed only on this branch; the empty-title path returns
                // without closing it.
                db.close(); // Closing database connection

                Log.e(TAG, "Insert Data in BOOK table " + Bookmark_id);

                // True means only that insert was called; the row id or -1 it returns is not
                // checked, so a rejected row still reports success.
                return true;
            }
        }
        catch (Exception ex)
        {

        }
        return false;
    }

    /**
     * Storing book details in database
     * */
    public boolean setBookDetails(int book_id,String book_name,String book_url,String bookAbstract,String language,String authorName,String publicationYear,String totalPages,String coverImage,String rating,String totalReviews,String pageDetail,String fileType,String pdfurl) {
        // Follows the same rules as setBookData: book_name empty or null gives false and no
        // insert, and true does not confirm that the row was accepted.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (!book_name.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("BookId", book_id);
                values.put("BookName", book_name);
                values.put("BookURL", book_url);
                values.put("BookAbstract", bookAbstract);
                values.put("Language", language);
                values.put("AuthorName", authorName);
                values.put("PublicationYear", publicationYear);
                values.put("TotalPages", totalPages);
                values.put("CoverImageUrl", coverImage);
                values.put("Rating", rating);
                values.put("TotalReviews", totalReviews);
                values.put("PageDetail", pageDetail);
                values.put("FileType", fileType);
                // fileType and pdfurl may be null, since these are the only nullable columns.
                values.put("PDFURL", pdfurl);

                // Inserting Row
                db.insert("BOOKDETAIL", null, values);
                db.close(); // Closing database connection

                Log.e(TAG, "Insert Data in BOOKDETAIL table " + book_id);

                return true;
            }
        }
        catch (Exception ex)
        {

        }
        return false;
    }

    //Bookmark table
    public void removeBookRow(String book_id) {
        // No try block here, so a database error reaches the caller; every BOOK row whose
        // bookmark_id matches is deleted.
        SQLiteDatabase sql = this.getWritableDatabase();
        sql.execSQL("DELETE FROM " + "BOOK" + " WHERE " + "bookmark_id" + " =?", new Object[]{book_id});
        Log.e(TAG, "Remove Data in Book table " + book_id);
        sql.close();
    }
    /**
     * Returns the title of the last matching row the cursor yields, so for two rows with id 5
     * titled "A" then "B" the result is "B"; returns null when there is no match or the query
     * fails.
     */
    public String getBookSaveData(String bookmarkId) {
        try {
            String len = null;
            String query = "SELECT  " + "title_name" + "  FROM BOOK where " + "bookmark_id" + "=?";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bookmarkId)});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                // The loop overwrites len on every row instead of stopping at the first one, which
                // is why the last duplicate wins.
                if (cursor.moveToFirst()) {
                    do {
                        len = cursor.getString(cursor.getColumnIndex("title_name"));

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            db.close();
            return len;
        }
        catch (Exception ex)
        {}
        return null;
    }
    
    /**
     * True when at least one BOOKDETAIL row has this BookId. Exceptions are not caught here, and
     * only the cursor is closed, not the connection.
     */
    public boolean CheckIsBookAvailable(String bookId){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + "BOOKDETAIL" + " where BookId =?", new String[]{String.valueOf(bookId)});
        if(cursor.getCount() <=0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Replaces every column except BookId on all rows whose BookId matches. Unlike setBookDetails
     * it never adds a row, so an id with no row changes nothing yet still returns true.
     */
    public boolean updateBookDetails(int book_id, String book_name, String book_url,
                                     String bookAbstract, String language, String authorName,
                                     String publicationYear, String totalPages, String coverImage,
                                     String rating, String totalReviews, String pageDetail,
                                     String fileType, String pdfurl){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (!book_name.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("BookName", book_name);
                values.put("BookURL", book_url);
                values.put("BookAbstract", bookAbstract);
                values.put("Language", language);
                values.put("AuthorName", authorName);
                values.put("PublicationYear", publicationYear);
                values.put("TotalPages", totalPages);
                values.put("CoverImageUrl", coverImage);
                values.put("Rating", rating);
                values.put("TotalReviews", totalReviews);
                values.put("PageDetail", pageDetail);
                values.put("FileType", fileType);
                values.put("PDFURL", pdfurl);

                // book_id is an int, so concatenating it into the where clause yields a plain
                // number such as "BookId=7" and no bound arguments are needed.
                db.update("BOOKDETAIL", values, "BookId="+book_id, null);
                db.close();
                Log.e(TAG, "Update Data in BOOKDETAIL table " + book_id);
                return true;
            }
        }
        catch (Exception ex)
        {
        }
        return false;
    }


    /**
     * Builds one model per matching BOOKDETAIL row but never calls setBook_Id, so the models carry
     * no id. It gives an empty list when nothing matches and null when the query throws.
     */
    public ArrayList<BookDetailsModel> getBookDetailsArray(String bookID){
        try {
            String query = "SELECT  "+ "*"+ "  FROM BOOKDETAIL" + " where " + "BookId" + "=?";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bookID)});
            ArrayList<BookDetailsModel> bookdArrayList = new ArrayList<BookDetailsModel>();
            BookDetailsModel bookDetailsModel;
            // Moving to the first row before the loop, then calling moveToNext at the end of each
            // pass, keeps the cursor on row i during pass i; with zero rows the body never runs.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {

                bookDetailsModel = new BookDetailsModel();
                bookDetailsModel.setBookName(cursor.getString(cursor.getColumnIndex("BookName")));
                bookDetailsModel.setBookUrl(cursor.getString(cursor.getColumnIndex("BookURL")));
                bookDetailsModel.setBookAbstract(cursor.getString(cursor.getColumnIndex("BookAbstract")));
                bookDetailsModel.setLanguage(cursor.getString(cursor.getColumnIndex("Language")));
                bookDetailsModel.setAuthorName(cursor.getString(cursor.getColumnIndex("AuthorName")));
                bookDetailsModel.setPublicationYear(cursor.getString(cursor.getColumnIndex("PublicationYear")));
                bookDetailsModel.setTotalPages(cursor.getString(cursor.getColumnIndex("TotalPages")));
                bookDetailsModel.setCoverImageUrl(cursor.getString(cursor.getColumnIndex("CoverImageUrl")));
                bookDetailsModel.setRatings(cursor.getString(cursor.getColumnIndex("Rating")));
                bookDetailsModel.setTotalReviews(cursor.getString(cursor.getColumnIndex("TotalReviews")));
                bookDetailsModel.setPageDetail(cursor.getString(cursor.getColumnIndex("PageDetail")));
                bookDetailsModel.setFileType(cursor.getString(cursor.getColumnIndex("FileType")));
                bookDetailsModel.setPDFUrl(cursor.getString(cursor.getColumnIndex("PDFURL")));

                bookdArrayList.add(bookDetailsModel);
                cursor.moveToNext();
            }
            return bookdArrayList;
        }
        catch (Exception ex)
        {}
        return null;
    }


    /**
     * Returns every BOOKDETAIL row as a model, in the order the cursor yields them, or null if the
     * query throws.
     */
    public ArrayList<BookDetailsModel> getBookDetailsArrayList(){
        try {
            String query = "SELECT * FROM " + "BOOKDETAIL";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            ArrayList<BookDetailsModel> bookArrayList = new ArrayList<BookDetailsModel>();
            BookDetailsModel bookDetailsModel;
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {

                bookDetailsModel = new BookDetailsModel();
                // BookId is read as an int and turned into text, so a stored 42 becomes "42" in
                // the model.
                bookDetailsModel.setBook_Id(String.valueOf(cursor.getInt(cursor.getColumnIndex("BookId"))));
                bookDetailsModel.setBookName(cursor.getString(cursor.getColumnIndex("BookName")));
                bookDetailsModel.setBookUrl(cursor.getString(cursor.getColumnIndex("BookURL")));
                bookDetailsModel.setBookAbstract(cursor.getString(cursor.getColumnIndex("BookAbstract")));
                bookDetailsModel.setLanguage(cursor.getString(cursor.getColumnIndex("Language")));
                bookDetailsModel.setAuthorName(cursor.getString(cursor.getColumnIndex("AuthorName")));
                bookDetailsModel.setPublicationYear(cursor.getString(cursor.getColumnIndex("PublicationYear")));
                bookDetailsModel.setTotalPages(cursor.getString(cursor.getColumnIndex("TotalPages")));
                bookDetailsModel.setCoverImageUrl(cursor.getString(cursor.getColumnIndex("CoverImageUrl")));
                bookDetailsModel.setRatings(cursor.getString(cursor.getColumnIndex("Rating")));
                bookDetailsModel.setTotalReviews(cursor.getString(cursor.getColumnIndex("TotalReviews")));
                bookDetailsModel.setPageDetail(cursor.getString(cursor.getColumnIndex("PageDetail")));
                bookDetailsModel.setFileType(cursor.getString(cursor.getColumnIndex("FileType")));
                bookDetailsModel.setPDFUrl(cursor.getString(cursor.getColumnIndex("PDFURL")));

                bookArrayList.add(bookDetailsModel);
                cursor.moveToNext();
            }
            return bookArrayList;
        }
        catch (Exception ex)
        {}
        // Reached only after an exception, so an empty table gives an empty list and never null.
        return null;
    }

}
