/*
 * Saves fetched messages and checks for duplicates through the helper's cached ORMLite DAO; other
 * BaseDao methods keep their default results.
 */
package com.dornemex.youshang.kdb.msgcenter;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dornemex.youshang.kdb.business.global.BaseDao;
import com.dornemex.youshang.kdb.business.global.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class MessageDao extends BaseDao<Message> {
	
	private RuntimeExceptionDao<Message, Long> dao;
	
	public MessageDao(DatabaseHelper helper) {
		super(helper);
		dao = helper.getMessageDao();
	}

	@Override
	public int create(Message msg) {
		return dao.create(msg);
	}
	
	public boolean hasMessage(long messageId) {
		boolean has = false;
		QueryBuilder<Message, Long> qb = dao.queryBuilder();
		try {
			qb.where().eq("id", messageId).countOf();
			// Looks up rows whose id column equals messageId; any match means the message was
			// saved before. A SQLException leaves has false, so a failed lookup counts as a new
			// message.
			List<Message> ms = qb.where().eq("id", messageId).query();
			if (ms != null && !ms.isEmpty()) {
				has = true;
			}
		} catch (SQLException e) {
			// no-op
		}
		return has;
	}

}
