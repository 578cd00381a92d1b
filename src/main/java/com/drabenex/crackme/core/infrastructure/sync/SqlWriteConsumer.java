/*
 * Adapter that lets a Stream-API consumer receive an SQLiteDatabase and run SqlRepository.write
 * with a fixed repository and Single emitter.
 */
package com.drabenex.crackme.core.infrastructure.sync;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.SingleEmitter;

final class SqlWriteConsumer implements com.annimon.stream.function.Consumer {

    private final SqlRepository repository;
	private final SingleEmitter emitter;

	private SqlWriteConsumer(SqlRepository repository, SingleEmitter emitter) {
		this.repository = repository;
		this.emitter = emitter;
	}

	public static com.annimon.stream.function.Consumer create(SqlRepository repository, SingleEmitter emitter) {
		return new SqlWriteConsumer(repository, emitter);
	}

	@Override
	public void accept(Object database) {
		// A non-SQLiteDatabase argument throws ClassCastException; the emitter's result rests with
		// write.
		SqlRepository.write(repository, emitter, (SQLiteDatabase) database);
	}

}
