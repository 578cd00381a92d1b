package com.drabenex.crackme.core.infrastructure.sync;

import android.database.sqlite.SQLiteDatabase;

import io.b.v;

/**
 * Adapts the callback that receives the database into SqlRepository.write, using the repository
 * and emitter captured at creation.
 */
final class SqlWriteConsumer implements com.c.a.a.d_2 {

    private final SqlRepository repository;
	private final v emitter;

	private SqlWriteConsumer(SqlRepository repository, v emitter) {
		this.repository = repository;
		this.emitter = emitter;
	}

	public static com.c.a.a.d_2 create(SqlRepository repository, v emitter) {
		return new SqlWriteConsumer(repository, emitter);
	}

	/**
	 * The argument is cast to SQLiteDatabase, so any other type throws ClassCastException.
	 */
	@Override
	public void accept(Object database) {
		SqlRepository.write(repository, emitter, (SQLiteDatabase) database);
	}

}
