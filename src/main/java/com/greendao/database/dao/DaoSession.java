/*
 * Builds one DAO per entity from the configs in a DaoMaster's map. Each config is cloned, and the
 * clone is given an identity scope of the requested type. A DAO is then constructed with that
 * clone and this session and registered under its entity class. The getters return those same
 * instances for the session's whole life, so all six DAOs share one database and one scope type.
 */
package com.greendao.database.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;
import com.braberel.manager.ui.home.main.bean.CommonWords;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.RepairClassHistoryBean;
import com.braberel.manager.ui.home.main.bean.RepairCommitBean;

/**
 * Holds one DAO of each entity type, all on the same database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Held per session: initIdentityScope below is called on the clone, not on the map's entry.
     */
    private final DaoConfig commiNoNetBeanDaoConfig;
    private final DaoConfig commonWordsDaoConfig;
    private final DaoConfig orderDetailsBeanDaoConfig;
    private final DaoConfig orderHellNoNetBeanDaoConfig;
    private final DaoConfig repairClassHistoryBeanDaoConfig;
    private final DaoConfig repairCommitBeanDaoConfig;

    private final CommiNoNetBeanDao commiNoNetBeanDao;
    private final CommonWordsDao commonWordsDao;
    private final OrderDetailsBeanDao orderDetailsBeanDao;
    private final OrderHellNoNetBeanDao orderHellNoNetBeanDao;
    private final RepairClassHistoryBeanDao repairClassHistoryBeanDao;
    private final RepairCommitBeanDao repairCommitBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A missing entry makes get return null, and the clone call then throws
        // NullPointerException.
        commiNoNetBeanDaoConfig = daoConfigMap.get(CommiNoNetBeanDao.class).clone();
        // The scope type comes from the caller; it is IdentityScopeType.Session when
        // DaoMaster.newSession() is used.
        commiNoNetBeanDaoConfig.initIdentityScope(type);

        commonWordsDaoConfig = daoConfigMap.get(CommonWordsDao.class).clone();
        commonWordsDaoConfig.initIdentityScope(type);

        orderDetailsBeanDaoConfig = daoConfigMap.get(OrderDetailsBeanDao.class).clone();
        orderDetailsBeanDaoConfig.initIdentityScope(type);

        orderHellNoNetBeanDaoConfig = daoConfigMap.get(OrderHellNoNetBeanDao.class).clone();
        orderHellNoNetBeanDaoConfig.initIdentityScope(type);

        repairClassHistoryBeanDaoConfig = daoConfigMap.get(RepairClassHistoryBeanDao.class).clone();
        repairClassHistoryBeanDaoConfig.initIdentityScope(type);

        repairCommitBeanDaoConfig = daoConfigMap.get(RepairCommitBeanDao.class).clone();
        repairCommitBeanDaoConfig.initIdentityScope(type);

        // Built only after all six configs are ready; each DAO receives its own clone and this
        // session.
        commiNoNetBeanDao = new CommiNoNetBeanDao(commiNoNetBeanDaoConfig, this);
        commonWordsDao = new CommonWordsDao(commonWordsDaoConfig, this);
        orderDetailsBeanDao = new OrderDetailsBeanDao(orderDetailsBeanDaoConfig, this);
        orderHellNoNetBeanDao = new OrderHellNoNetBeanDao(orderHellNoNetBeanDaoConfig, this);
        repairClassHistoryBeanDao = new RepairClassHistoryBeanDao(repairClassHistoryBeanDaoConfig, this);
        repairCommitBeanDao = new RepairCommitBeanDao(repairCommitBeanDaoConfig, this);

        // Maps each entity class to its DAO, which the base session uses to route its entity-typed
        // calls.
        registerDao(CommiNoNetBean.class, commiNoNetBeanDao);
        registerDao(CommonWords.class, commonWordsDao);
        registerDao(OrderDetailsBean.class, orderDetailsBeanDao);
        registerDao(OrderHellNoNetBean.class, orderHellNoNetBeanDao);
        registerDao(RepairClassHistoryBean.class, repairClassHistoryBeanDao);
        registerDao(RepairCommitBean.class, repairCommitBeanDao);
    }

    /**
     * Returns the same instance on every call rather than creating a new DAO.
     */
    public CommiNoNetBeanDao getCommiNoNetBeanDao() {
        return commiNoNetBeanDao;
    }

    public CommonWordsDao getCommonWordsDao() {
        return commonWordsDao;
    }

    public OrderDetailsBeanDao getOrderDetailsBeanDao() {
        return orderDetailsBeanDao;
    }

    public OrderHellNoNetBeanDao getOrderHellNoNetBeanDao() {
        return orderHellNoNetBeanDao;
    }

    public RepairClassHistoryBeanDao getRepairClassHistoryBeanDao() {
        return repairClassHistoryBeanDao;
    }

    public RepairCommitBeanDao getRepairCommitBeanDao() {
        return repairCommitBeanDao;
    }
}
