/*
 * Builds the session's DownImageTableDao from the master's registered config and registers it for
 * DownImageTable, so generic session calls on that entity go to it.
 */
package com.youquanyun.app.greendao;

import com.by.yuquan.base.greendao.entity.DownImageTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database session.
 */
public class DaoSession extends AbstractDaoSession {
    private final DownImageTableDao downImageTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that each session gets its own identity scope of the requested
        // type instead of sharing the master's.
        DaoConfig config = daoConfigMap.get(DownImageTableDao.class).clone();
        config.initIdentityScope(type);
        downImageTableDao = new DownImageTableDao(config, this);
        registerDao(DownImageTable.class, downImageTableDao);
    }

    public DownImageTableDao getDownImageTableDao() {
        return downImageTableDao;
    }
}
