/*
 * Declares the schema of a local SQLite database and the helper that creates and resets it. Three
 * tables are defined as string constants: a key/value table, a manufacturer table and a wide
 * demands table whose column names are shared as constants with other code. The Android open
 * helper calls onCreate to run the three create statements when the database file is first
 * created, and calls onUpgrade when DATABASE_VERSION is raised, which drops every table and builds
 * them again.
 */
package com.selbetix.ubercms_bc_sdk.datacache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper opens the database only when a readable or writable handle is first asked for,
 * so neither onCreate nor onUpgrade runs at construction time.
 */
public class DataHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes the framework call onUpgrade on an existing database, which here
     * discards all stored rows.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Name of the database file; a different name would open a separate, empty database rather
     * than renaming this one.
     */
    public static final String DATABASE_NAME = "fingpay_microatm";

    //table sharedpreferences
    public static final String SHARED_PREF_TABLE_NAME = "sharedpreferences";
    /**
     * The schema puts no unique constraint on KEY, so inserting the same key twice stores two
     * rows, each with its own generated id.
     */
    public static final String SHARED_PREF_KEY_ID = "SHARED_PREF_KEY_ID";
    public static final String SHARED_PREF_COLUMN_KEY = "KEY";
    public static final String SHARED_PREF_COLUMN_VALUE = "VALUE";
    /**
     * Both KEY and VALUE are declared not null, so an insert with a null key or value fails the
     * constraint.
     */
    public static final String SHARED_PREF_DATABASE_CREATE = "create table " + SHARED_PREF_TABLE_NAME + "(" +
            SHARED_PREF_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            SHARED_PREF_COLUMN_KEY + " text not null, " +
            SHARED_PREF_COLUMN_VALUE + " text not null);";

    /**
     * Projection that leaves out the id column; a cursor built from it has the key at index 0 and
     * the value at index 1.
     */
    public static final String[] SHARED_PREF_COLUMNS = {
            SHARED_PREF_COLUMN_KEY,
            SHARED_PREF_COLUMN_VALUE
    };

    // MICROATM MANUFACTURER TABLE

    public static final String MICROATM_MANUFACTURER_TABLE_NAME = "MICROATM_MANUFACTURER";
    /**
     * These names are protected, so only this package and subclasses can use them to build
     * queries.
     */
    protected static final String MICROATM_MANUFACTURER_KEY_ID = "MICROATM_MANUFACTURER_KEY_ID";
    protected static final String MICROATM_MANUFACTURER_COLUMN_ID = "MICROATM_MANUFACTURER_COLUMN_ID";
    protected static final String MICROATM_MANUFACTURER_COLUMN_NAME = "MICROATM_MANUFACTURER_COLUMN_NAME";

    /**
     * COLUMN_ID is a plain INTEGER kept apart from the generated key, and no column here is unique
     * or not null.
     */
    public static final String MICROATM_MANUFACTURER_DATABASE_CREATE = "create table " + MICROATM_MANUFACTURER_TABLE_NAME + "(" +
            MICROATM_MANUFACTURER_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            MICROATM_MANUFACTURER_COLUMN_ID + " INTEGER, " +
            MICROATM_MANUFACTURER_COLUMN_NAME + " TEXT );";

    /**
     * Each name is used both as a Java constant and as the SQL column identifier, so a new column
     * has to be added here and in DEMANDS_DATABASE_CREATE.
     */
    protected static final String DEMANDS_COLUMN_BRANCHCODE = "DEMANDS_COLUMN_BRANCHCODE";
    protected static final String DEMANDS_COLUMN_EMPLOYEECODE = "DEMANDS_COLUMN_EMPLOYEECODE";
    protected static final String DEMANDS_COLUMN_GROUPCODE = "DEMANDS_COLUMN_GROUPCODE";
    protected static final String DEMANDS_COLUMN_SUBVILLAGECODE = "DEMANDS_COLUMN_SUBVILLAGECODE";
    protected static final String DEMANDS_COLUMN_CUSTOMERCODE = "DEMANDS_COLUMN_CUSTOMERCODE";
    protected static final String DEMANDS_COLUMN_LOANACCOUNTNO = "DEMANDS_COLUMN_LOANACCOUNTNO";
    protected static final String DEMANDS_COLUMN_LOANAPPLICATIONNO = "DEMANDS_COLUMN_LOANAPPLICATIONNO";
    /**
     * Amounts are stored as REAL, i.e. floating point, so sums read back may carry rounding error.
     */
    protected static final String DEMANDS_COLUMN_OVERDUEAMOUNT = "DEMANDS_COLUMN_OVERDUEAMOUNT";
    protected static final String DEMANDS_COLUMN_EMIAMOUNT = "DEMANDS_COLUMN_EMIAMOUNT";
    protected static final String DEMANDS_COLUMN_TOTALDEMANDAMOUNT = "DEMANDS_COLUMN_TOTALDEMANDAMOUNT";

    /**
     * These two are declared here but appended as the last columns of the create statement.
     */
    protected static final String DEMANDS_COLUMN_PAIDAMOUNT = "DEMANDS_COLUMN_PAIDAMOUNT";
    protected static final String DEMANDS_COLUMN_AMOUNTTOBEPAID = "DEMANDS_COLUMN_AMOUNTTOBEPAID";

    protected static final String DEMANDS_COLUMN_EMINO = "DEMANDS_COLUMN_EMINO";
    /**
     * SQLite gives a declared type of LONG numeric affinity, since the name contains none of INT,
     * CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB.
     */
    protected static final String DEMANDS_COLUMN_DUEDATE = "DEMANDS_COLUMN_DUEDATE";
    protected static final String DEMANDS_COLUMN_EXPIRYDATE = "DEMANDS_COLUMN_EXPIRYDATE";
    protected static final String DEMANDS_COLUMN_ACTIVEFLAG = "DEMANDS_COLUMN_ACTIVEFLAG";
    protected static final String DEMANDS_COLUMN_TARGETUSERTYPE = "DEMANDS_COLUMN_TARGETUSERTYPE";
    protected static final String DEMANDS_COLUMN_BATCHID = "DEMANDS_COLUMN_BATCHID";
    protected static final String DEMANDS_COLUMN_UPLOADEDBY = "DEMANDS_COLUMN_UPLOADEDBY";
    protected static final String DEMANDS_COLUMN_UPLOADEDTIMESTAMP = "DEMANDS_COLUMN_UPLOADEDTIMESTAMP";

    protected static final String DEMANDS_COLUMN_UPLOADEDVIA = "DEMANDS_COLUMN_UPLOADEDVIA";
    protected static final String DEMANDS_COLUMN_UPLOADEDREMARKS = "DEMANDS_COLUMN_UPLOADEDREMARKS";
    protected static final String DEMANDS_COLUMN_BRANCHNAME = "DEMANDS_COLUMN_BRANCHNAME";
    protected static final String DEMANDS_COLUMN_GROUPNAME = "DEMANDS_COLUMN_GROUPNAME";
    protected static final String DEMANDS_COLUMN_CUSTOMERNAME = "DEMANDS_COLUMN_CUSTOMERNAME";
    protected static final String DEMANDS_COLUMN_SUBVILLAGENAME = "DEMANDS_COLUMN_SUBVILLAGENAME";
    protected static final String DEMANDS_COLUMN_REMARKS = "DEMANDS_COLUMN_REMARKS";
    protected static final String DEMANDS_COLUMN_SUPER_MERCHID = "DEMANDS_COLUMN_SUPER_MERCHID";
    protected static final String DEMANDS_COLUMN_PRIMARY_ID = "DEMANDS_COLUMN_PRIMARY_ID";

    public static final String DEMANDS_TABLE_NAME = "demands";
    protected static final String DEMANDS_KEY_ID = "DEMANDS_KEY_ID";
    /**
     * Column order in this statement decides the column index of each name in a cursor from a
     * select * query.
     */
    public static final String DEMANDS_DATABASE_CREATE = "create table " + DEMANDS_TABLE_NAME + "(" +
            DEMANDS_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +

            DEMANDS_COLUMN_BRANCHCODE + " TEXT, " +
            DEMANDS_COLUMN_EMPLOYEECODE + " TEXT, " +
            DEMANDS_COLUMN_GROUPCODE + " TEXT, " +
            DEMANDS_COLUMN_SUBVILLAGECODE + " TEXT, " +
            DEMANDS_COLUMN_CUSTOMERCODE + " TEXT, " +
            DEMANDS_COLUMN_LOANACCOUNTNO + " TEXT, " +
            DEMANDS_COLUMN_LOANAPPLICATIONNO + " TEXT, " +
            DEMANDS_COLUMN_OVERDUEAMOUNT + " REAL, " +
            DEMANDS_COLUMN_EMIAMOUNT + " REAL, " +
            DEMANDS_COLUMN_TOTALDEMANDAMOUNT + " REAL, " +

            DEMANDS_COLUMN_EMINO + " TEXT, " +
            DEMANDS_COLUMN_DUEDATE + " LONG, " +
            DEMANDS_COLUMN_EXPIRYDATE + " LONG, " +
            DEMANDS_COLUMN_ACTIVEFLAG + " INTEGER " + ", " +
            DEMANDS_COLUMN_TARGETUSERTYPE + " TEXT, " +
            DEMANDS_COLUMN_BATCHID + " TEXT, " +
            DEMANDS_COLUMN_UPLOADEDBY + " TEXT, " +
            DEMANDS_COLUMN_UPLOADEDTIMESTAMP + " LONG, " +
            DEMANDS_COLUMN_UPLOADEDVIA + " TEXT, " +
            DEMANDS_COLUMN_UPLOADEDREMARKS + " TEXT, " +
            DEMANDS_COLUMN_BRANCHNAME + " TEXT, " +
            DEMANDS_COLUMN_GROUPNAME + " TEXT, " +
            DEMANDS_COLUMN_CUSTOMERNAME + " TEXT, " +
            DEMANDS_COLUMN_SUBVILLAGENAME + " TEXT, " +
            DEMANDS_COLUMN_REMARKS + " TEXT, " +
            DEMANDS_COLUMN_SUPER_MERCHID + " TEXT, " +
            DEMANDS_COLUMN_PRIMARY_ID + " INTEGER, " +
            DEMANDS_COLUMN_AMOUNTTOBEPAID + " REAL, " +
            DEMANDS_COLUMN_PAIDAMOUNT + " REAL" +
            "" + " );";

    /**
     * Passing null as the factory makes queries return the default cursor type.
     */
    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file does not yet exist; the tables have no foreign keys, so
     * their creation order does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(SHARED_PREF_DATABASE_CREATE);
        database.execSQL(MICROATM_MANUFACTURER_DATABASE_CREATE);
        database.execSQL(DEMANDS_DATABASE_CREATE);
    }

    /**
     * Ignores oldVersion and newVersion and always rebuilds the whole schema, so every cached row
     * is lost on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when a table is already missing.
        database.execSQL("DROP TABLE IF EXISTS " + SHARED_PREF_TABLE_NAME);
        database.execSQL("DROP TABLE IF EXISTS " + MICROATM_MANUFACTURER_TABLE_NAME);
        database.execSQL("DROP TABLE IF EXISTS " + DEMANDS_TABLE_NAME);

        // Without this call the upgraded database would be left with no tables.
        onCreate(database);
    }
}
