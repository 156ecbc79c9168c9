package app.download.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import decoder.StringDecoder;

public class DownloadDbHelper extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 10;

	public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public DownloadDbHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DownloadDbHelper(Context context, String name) {
		this(context, name, DATABASE_VERSION);
	}

	public DownloadDbHelper(Context context) {
		this(context, "eb");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String indexCommand = StringDecoder.decode("");
		String createSql = StringDecoder.decode("");
		try {
			db.execSQL(createSql);
			db.execSQL(indexCommand);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String dropSql = StringDecoder.decode("");
		db.execSQL(dropSql);
		onCreate(db);
	}

}
