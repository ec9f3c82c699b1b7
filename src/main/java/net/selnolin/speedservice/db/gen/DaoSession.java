/*
 * Holds the greenDAO session for the single entity GrabOrdersBean. It builds that entity's DAO
 * from the shared configuration map and registers it, so session-level entity calls reach this
 * DAO.
 */
package net.selnolin.speedservice.db.gen;

import java.util.Map;

import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig grabOrdersBeanDaoConfig;

    private final GrabOrdersBeanDao grabOrdersBeanDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so this session gets its own identity scope instead of changing the config shared
        // through the map.
        grabOrdersBeanDaoConfig = daoConfigMap.get(GrabOrdersBeanDao.class).clone();
        grabOrdersBeanDaoConfig.initIdentityScope(type);

        grabOrdersBeanDao = new GrabOrdersBeanDao(grabOrdersBeanDaoConfig, this);

        registerDao(GrabOrdersBean.class, grabOrdersBeanDao);
    }

    public void clear() {
        // Empties the identity scope's cached entities; rows in the database are untouched.
        grabOrdersBeanDaoConfig.clearIdentityScope();
    }

    public GrabOrdersBeanDao getGrabOrdersBeanDao() {
        return grabOrdersBeanDao;
    }
}
