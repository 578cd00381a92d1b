/*
 * Builds one DAO per table for a single session. Each DAO gets its own copy of the configuration
 * from the master's map, with an identity scope of the requested type, so sessions do not share
 * caches. The DAOs are then registered by entity class, which lets the base session's generic
 * entity calls reach the right DAO. The getters return the same instances for the whole life of
 * the session.
 */
package com.drabenex.pictionary.db.entity;

import java.util.Map;

public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig opponentsListEntityDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig drawingDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig walletEntityDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig amplitudeEventsToSampleEntityDaoConfig;

    private final OpponentsListEntityDao opponentsListEntityDao;
    private final DrawingDao drawingDao;
    private final WalletEntityDao walletEntityDao;
    private final AmplitudeEventsToSampleEntityDao amplitudeEventsToSampleEntityDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session. If the
        // master had not registered this DAO class, get() would return null and clone() would
        // throw.
        opponentsListEntityDaoConfig = daoConfigMap.get(OpponentsListEntityDao.class).clone();
        opponentsListEntityDaoConfig.initIdentityScope(type);

        drawingDaoConfig = daoConfigMap.get(DrawingDao.class).clone();
        drawingDaoConfig.initIdentityScope(type);

        walletEntityDaoConfig = daoConfigMap.get(WalletEntityDao.class).clone();
        walletEntityDaoConfig.initIdentityScope(type);

        amplitudeEventsToSampleEntityDaoConfig = daoConfigMap.get(AmplitudeEventsToSampleEntityDao.class).clone();
        amplitudeEventsToSampleEntityDaoConfig.initIdentityScope(type);

        // The configs must be ready before the DAOs are built, because each DAO takes its scope
        // from its config.
        opponentsListEntityDao = new OpponentsListEntityDao(opponentsListEntityDaoConfig, this);
        drawingDao = new DrawingDao(drawingDaoConfig, this);
        walletEntityDao = new WalletEntityDao(walletEntityDaoConfig, this);
        amplitudeEventsToSampleEntityDao = new AmplitudeEventsToSampleEntityDao(amplitudeEventsToSampleEntityDaoConfig, this);

        // Maps the entity class to its DAO, so base-session methods that take an entity object can
        // find the matching DAO.
        registerDao(OpponentsListEntity.class, opponentsListEntityDao);
        registerDao(DrawingEntity.class, drawingDao);
        registerDao(WalletEntity.class, walletEntityDao);
        registerDao(AmplitudeEventsToSampleEntity.class, amplitudeEventsToSampleEntityDao);
    }
    
    public OpponentsListEntityDao getOpponentsListEntityDao() {
        return opponentsListEntityDao;
    }

    public DrawingDao getDrawingDao() {
        return drawingDao;
    }

    public WalletEntityDao getWalletEntityDao() {
        return walletEntityDao;
    }

    public AmplitudeEventsToSampleEntityDao getAmplitudeEventsToSampleEntityDao() {
        return amplitudeEventsToSampleEntityDao;
    }

}
