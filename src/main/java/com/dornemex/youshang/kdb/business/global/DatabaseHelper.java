/*
 * Opens the local SQLite database through ORMLite and creates the Message table the first time the
 * database is opened. On any version change it drops that table and builds it again, which
 * discards every stored message. Callers get the shared instance from getDatabaseHelper and then
 * its cached Message DAO, which MessageDao uses for inserts and lookups.
 */
package com.dornemex.youshang.kdb.business.global;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dornemex.sdk.common.log.LogUtil;
import com.dornemex.youshang.kdb.msgcenter.Message;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	
	private static final String TAG = "DatabaseHelper";
	
	public static final String DATABASE_NAME = "kdb.db";
	
	public static final int DATABASE_VERSION = 1;

	/**
	 * Created lazily by getMessageDao and reused afterwards.
	 */
	private RuntimeExceptionDao<Message, Long> messageDao = null;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource conn) {
		try {
			LogUtil.info(TAG, "--------------------- onCreate ---------------------");
			LogUtil.debug(TAG, "Version: " + db.getVersion());
			TableUtils.createTable(conn, Message.class);
			createOtherTables(db, conn);
		} catch (SQLException e) {
			LogUtil.error(TAG, "Can't create database.", e);
			// Rethrown unchecked because onCreate cannot declare SQLException, so opening the
			// database fails instead of continuing without the table.
			throw new RuntimeException(e);
		}
	}
	
	private void createOtherTables(SQLiteDatabase db, ConnectionSource conn) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource conn, int oldVersion, int newVersion) {
		LogUtil.warn(TAG, "--------------------- onUpgrade ---------------------");
		LogUtil.warn(TAG, "oldVersion: " + oldVersion + ", newVersion: " + newVersion);
		LogUtil.warn(TAG, "Destroying all old data.");
		try {
			// The true argument makes ORMLite ignore errors, so a missing table does not stop the
			// upgrade.
			TableUtils.dropTable(conn, Message.class, true);
			
			// Rebuilds the schema by reusing onCreate, so any table added there must also be
			// dropped here.
			onCreate(db, conn);
		} catch (SQLException e) {
			LogUtil.error(TAG, "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}


	public RuntimeExceptionDao<Message, Long> getMessageDao() {
		// Built on the first call; every later call returns the same DAO instance.
		if (messageDao == null) {
			messageDao = getRuntimeExceptionDao(Message.class);
		}
		return messageDao;
	}
	
	/**
	 * Get singleton instance of this database helper.
	 */
	public static DatabaseHelper getDatabaseHelper(Context context) {
		// ORMLite hands back one shared, reference-counted helper rather than opening a new
		// database on each call.
		return OpenHelperManager.getHelper(context, DatabaseHelper.class);
	}

	/**
	 * Close the database connections.
	 */
	@Override
	public void close() {
		super.close();
	}

}
