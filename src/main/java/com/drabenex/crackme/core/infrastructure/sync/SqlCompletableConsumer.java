package com.drabenex.crackme.core.infrastructure.sync;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds a key and emitter so that SqlRepository.writeByKey can run once the database object
 * arrives.
 */
final class SqlCompletableConsumer implements com.c.a.a.d_2 {
	private final String key;
	private final io.b.c_2 emitter;

	private SqlCompletableConsumer(String key, io.b.c_2 emitter) {
		this.key = key;
		this.emitter = emitter;
	}

	public static com.c.a.a.d_2 create(String key, io.b.c_2 emitter) {
		return new SqlCompletableConsumer(key, emitter);
	}

	@Override
	public void accept(Object database) {
		SqlRepository.writeByKey(key, emitter, (SQLiteDatabase) database);
	}
}
