package app.download.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import decoder.StringDecoder;

public class DownloadStore {
	public static final String TABLE_NAME = "download";
	
	public static final String COLUMN_URL = "url";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_SIZE = "size";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_PATH = "path";
	public static final String COLUMN_PKG = "pkg";
	
	public static final byte[] LOCK = new byte[0];

	private DownloadDbHelper dbHelper;

	private SQLiteDatabase db;

	private Context mContext;

	public DownloadStore(Context context) {
		this.mContext = context;
		dbHelper = new DownloadDbHelper(mContext);
		db = dbHelper.getWritableDatabase();
	}

	public final static String[] PROJECTION = { COLUMN_URL,
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""), COLUMN_PKG };

	public ContentValues putData(DownloadInfo dhInfo) {
		if(dhInfo == null){
			return null;
		}
		ContentValues values = new ContentValues();
		values.put(COLUMN_URL, dhInfo.getUrl());
		String type = dhInfo.getType();
		values.put(StringDecoder.decode(""), type);
		String name = dhInfo.getName();
		values.put(StringDecoder.decode(""), name);
		String size = dhInfo.getSize();
		values.put(StringDecoder.decode(""), size);
		String status = dhInfo.getStatus();
		values.put(StringDecoder.decode(""), status);
		String path = dhInfo.getPath();
		values.put(StringDecoder.decode(""), path);
		values.put(COLUMN_PKG, dhInfo.getPackageName());
		return values;
	}

	/**
	 * 插入
	 * 
	 */
	public void insert(DownloadInfo dhInfo) {
		if(dhInfo == null){
			return;
		}
		synchronized (LOCK) {
			try{
				if(!db.isOpen()){
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String selection = StringDecoder.decode("");
				String[] args = new String[] { dhInfo.getUrl() };
				Cursor cursor = db.query(StringDecoder.decode(""), PROJECTION, 
						selection, args, null, null,null);
				if(cursor.getCount() > 0){
					ContentValues values = new ContentValues();
					if(!TextUtils.isEmpty(dhInfo.getStatus())){
						values.put(StringDecoder.decode(""), dhInfo.getStatus());
					}
					if(!TextUtils.isEmpty(dhInfo.getSize())){
						if(!"0MB".equals(dhInfo.getSize())){
							values.put(StringDecoder.decode(""), dhInfo.getSize());
						}
					}
					if(!TextUtils.isEmpty(dhInfo.getType())){
						values.put(StringDecoder.decode(""), dhInfo.getType());
					}
					if(!TextUtils.isEmpty(dhInfo.getPackageName())){
						values.put(COLUMN_PKG, dhInfo.getPackageName());
					}
					if(!TextUtils.isEmpty(dhInfo.getPath())){
						values.put(StringDecoder.decode(""), dhInfo.getPath());
					}
					db.update(StringDecoder.decode(""), values,
							StringDecoder.decode(""), 
							new String[]{dhInfo.getUrl()});
				}else{
					ContentValues values = putData(dhInfo);
					db.replace(StringDecoder.decode(""), null, values);
				}
				cursor.close();
				db.setTransactionSuccessful();
			}catch(Exception e){
			}finally{
				// Ended here, like the other methods, so a failed insert does not leave the database
				// locked for the next call.
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}

	/**
	 * 查询
	 * 
	 */
	public List<DownloadInfo> query() {
		synchronized (LOCK) {
			List<DownloadInfo> list = new ArrayList<DownloadInfo>();
			try {
				if(!db.isOpen()){
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				Cursor cursor = db.query(StringDecoder.decode(""), PROJECTION, null, null,
						null, null, null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					DownloadInfo info = new DownloadInfo();
					info.setUrl(cursor.getString(cursor.getColumnIndex(COLUMN_URL)));
					info.setType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
					info.setSize(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
					info.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
					info.setStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
					info.setPath(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
					info.setPackageName(cursor.getString(cursor.getColumnIndex(COLUMN_PKG)));
					list.add(0,info);
					cursor.moveToNext();
				}
				cursor.close();
				db.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
			} finally {
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
			return list;
		}
	}

	/**
	 * 删除
	 * 
	 */
	public void clear(String path) {
		synchronized (LOCK) {
			try {
				if(!db.isOpen()){
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String whereClause = StringDecoder.decode("");
				String[] whereArgs = {path};
				db.delete(StringDecoder.decode(""), whereClause, whereArgs);
				db.setTransactionSuccessful();
			}catch(Exception e){
			} finally {
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}

	public void clear() {
		synchronized (LOCK) {
			try {
				if(!db.isOpen()){
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				db.delete(StringDecoder.decode(""), null, null);
				db.setTransactionSuccessful();
			}catch(Exception e){
			} finally {
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}

	public void update(String url, DownloadInfo dhInfo) {
		synchronized (LOCK) {
			try {
				if(!db.isOpen()){
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if(!TextUtils.isEmpty(dhInfo.getStatus())){
					values.put(StringDecoder.decode(""), dhInfo.getStatus());
				}
				if(!TextUtils.isEmpty(dhInfo.getSize())){
					if(!"0MB".equals(dhInfo.getSize())){
						values.put(StringDecoder.decode(""), dhInfo.getSize());
					}
				}
				if(!TextUtils.isEmpty(dhInfo.getType())){
					values.put(StringDecoder.decode(""), dhInfo.getType());
				}
				if(!TextUtils.isEmpty(dhInfo.getPackageName())){
					values.put(COLUMN_PKG, dhInfo.getPackageName());
				}
				if(!TextUtils.isEmpty(dhInfo.getPath())){
					values.put(StringDecoder.decode(""), dhInfo.getPath());
				}
				db.update(StringDecoder.decode(""), values,
						StringDecoder.decode(""),
						new String[] { url });
				db.setTransactionSuccessful();
			}catch(Exception e){
			} finally {
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}
	
	public void updateStatus(String url,String status) {
		synchronized (LOCK) {
			try {
				if(!db.isOpen()){
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if(status != null){
					values.put(StringDecoder.decode(""), status);
				}
				db.update(StringDecoder.decode(""), values,
						StringDecoder.decode(""),
						new String[] { url });
				db.setTransactionSuccessful();
			}catch(Exception e){
			} finally {
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}
	
	public void updateSize(String url,String size,String path) {
		synchronized (LOCK) {
			try {
				if(!db.isOpen()){
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if(size != null){
					values.put(StringDecoder.decode(""), size);
				}
				if(!TextUtils.isEmpty(path)){
					values.put(StringDecoder.decode(""), path);
				}
				db.update(StringDecoder.decode(""), values,
						StringDecoder.decode(""),
						new String[] { url });
				db.setTransactionSuccessful();
			}catch(Exception e){
			} finally {
				db.endTransaction();
				if(db.isOpen()){
					db.close();
				}
			}
		}
	}
}
