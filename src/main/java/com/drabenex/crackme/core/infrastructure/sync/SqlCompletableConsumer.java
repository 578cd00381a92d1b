/*
 * Adapter that lets a Stream-API consumer receive an SQLiteDatabase and run
 * SqlRepository.writeByKey with a fixed key and Completable emitter.
 */
package com.drabenex.crackme.core.infrastructure.sync;

import android.database.sqlite.SQLiteDatabase;

final class SqlCompletableConsumer implements com.annimon.stream.function.Consumer {
	private final String key;
	private final io.reactivex.CompletableEmitter emitter;

	private SqlCompletableConsumer(String key, io.reactivex.CompletableEmitter emitter) {
		this.key = key;
		this.emitter = emitter;
	}

	public static com.annimon.stream.function.Consumer create(String key, io.reactivex.CompletableEmitter emitter) {
		return new SqlCompletableConsumer(key, emitter);
	}

	@Override
	public void accept(Object database) {
		// The emitter is passed along, so signalling completion or error rests with writeByKey.
		SqlRepository.writeByKey(key, emitter, (SQLiteDatabase) database);
	}
}
