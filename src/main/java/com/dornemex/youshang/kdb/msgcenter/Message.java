package com.dornemex.youshang.kdb.msgcenter;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 消息: stored in kdb.db and read by Gson from the message server's "data".
 */
@DatabaseTable(tableName = "message")
public class Message {

	/**
	 * The id is the primary key and comes from the server, not from the database.
	 */
	@DatabaseField(id = true, columnName = "id")
	private Long id;

	@DatabaseField
	private String title;

	@DatabaseField
	private String message;

	/**
	 * Unboxing fails with NullPointerException when id is null.
	 */
	public long getMessageId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "Message [id=" + id + ", title=" + title + ", message=" + message + "]";
	}
}
