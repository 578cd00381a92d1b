/*
 * Caches opponent lists in the local database as rows keyed by letter and cursor, each valid for
 * one day after it is written. get returns a row only if one exists and its expiry is still in the
 * future; otherwise it errors, so a composite can fall back. update writes a row, and getExpired
 * always errors.
 */
package com.drabenex.pictionary.repository.opponents.source;

import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.entity.OpponentsListEntity;
import com.drabenex.pictionary.db.entity.OpponentsListEntityDao;
import com.drabenex.pictionary.db.entity.converter.OpponentsListConverter;
import com.drabenex.pictionary.model.OpponentsListDto;
import com.drabenex.pictionary.repository.opponents.OpponentsListRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class LocalOpponentsRepository implements OpponentsListRepository {

    private final DaoSessionHolder sessionHolder;

    public LocalOpponentsRepository(DaoSessionHolder sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    @Override
    public Single<OpponentsListDto> get(final String letter, final int offset) {
        return Single.fromCallable(() -> {
            List<OpponentsListEntity> entities = query(letter, offset);
            // Only the first matching row is checked. An empty result and an expired first row
            // both end in the same error.
            if (hasItems(entities) && isNotExpired(entities.get(0)))
                return OpponentsListConverter.toDto(entities.get(0));
            else
                throw new Exception("OpponentList inexistente");
        });
    }

    @Override
    public Single<OpponentsListDto> getExpired(String letter, int offset) {
        // Always fails, so expired lists have to come from another source.
        return Single.error(new Exception("OpponentsListDto expirado"));
    }

    @Override
    public Completable update(OpponentsListDto opponentsDto, String letter, int offset) {
        return Completable.fromRunnable((Runnable) () -> insert(opponentsDto, letter, offset));
    }

    private void insert(OpponentsListDto dto, String letter, int offset) {
        OpponentsListEntity entity = OpponentsListConverter.toEntity(dto);
        entity.setId(letter);
        // The entity's name field holds the expiry time as a Joda-Time ISO-8601 string one day
        // after the write; e.g. a write at noon expires at noon the next day.
        entity.setName(org.joda.time.DateTime.now().plusDays(1).toString());
        entity.setCursor(offset);
        sessionHolder.getSession().insertOrReplace(entity);
    }

    private List<OpponentsListEntity> query(String letter, int offset) {
        // Matches both letter and cursor, so each offset of a letter is looked up separately.
        return sessionHolder.getSession().getOpponentsListEntityDao().queryBuilder()
                .where(OpponentsListEntityDao.Properties.id.eq(letter),
                        OpponentsListEntityDao.Properties.cursor.eq(offset)).list();
    }

    private boolean hasItems(List<OpponentsListEntity> entities) {
        return entities != null && entities.size() > 0;
    }

    private boolean isNotExpired(OpponentsListEntity entity) {
        // Parses the stored expiry back into a DateTime. The entry counts as valid only while that
        // instant is still ahead of now.
        return new org.joda.time.DateTime(entity.getName()).isAfterNow();
    }
}
