/*
 * Builds one UserDao per session from the master's shared config map. It gives that DAO the
 * requested identity scope and registers it so that session-level entity calls for User are sent
 * to it.
 */
package com.cytaren.logistics.db;

import com.cytaren.logistics.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session that hands out the app's DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that each session gets its own identity scope without changing
        // the shared entry in the map. If UserDao was not registered in DaoMaster, get returns
        // null here.
        DaoConfig userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        userDao = new UserDao(userDaoConfig, this);
        // Lets generic session calls on a User object find this DAO.
        registerDao(User.class, userDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
