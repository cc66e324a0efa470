/*
 * Provides a SQLite database that ships prebuilt in the assets instead of one built from SQL.
 * createDataBase must run first and copies the asset file into the database path once;
 * openDataBase or the inherited getWritableDatabase then open that same file, and close releases
 * both handles. onCreate and onUpgrade do nothing, so opening through the helper before the copy
 * would leave an empty file, which the exists check would then keep.
 */
package com.dalbevan.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the attractions database that ships in the assets. createDataBase copies it to the app's
 * database path the first time; the helper's own getWritableDatabase then opens that same file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "attractions.db";
	private static final int DB_VERSION = 1;

	private final Context myContext;
	/**
	 * Set only by openDataBase and null until then, which is why close checks it.
	 */
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.myContext = context;
	}

	/**
	 * Copies the asset database to the database path unless a copy is already there, so stored
	 * favourites survive later starts.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// Any existing file counts, so rows written there since the first copy are kept. If a copy
		// throws partway, the partly written file also stays, and later calls return here.
		if (dbFile.exists()) {
			return;
		}
		// The databases directory may not exist yet on a fresh install, and FileOutputStream needs
		// it.
		dbFile.getParentFile().mkdirs();

		InputStream input = myContext.getAssets().open(DB_NAME);
		OutputStream output = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[8192];
			int length;
			// read returns -1 at the end of the stream, which ends the loop; each pass writes only
			// the bytes actually read.
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
		} finally {
			output.close();
			input.close();
		}
	}

	public void openDataBase() throws SQLException {
		// Opens by path instead of through the helper, so this handle is separate from
		// getWritableDatabase's and needs its own close.
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The schema and data come with the copied file.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
