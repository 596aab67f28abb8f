package com.cytaren.logistics.db;

import com.cytaren.logistics.utils.UIUtils;

/**
 * Opens the local database once and hands out its DAOs.
 */
public class GreenDaoUtils {

    private static DaoSession daoSession;

    public static synchronized UserDao getUserDao() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(UIUtils.getContext(), "logistics.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession.getUserDao();
    }
}
