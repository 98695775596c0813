package com.greendao.database.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braberel.manager.ui.home.main.bean.CommonWords;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.RepairCommitBean;

/**
 * Holds one DAO of each entity type, all on the same database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig commonWordsDaoConfig;
    private final DaoConfig orderDetailsBeanDaoConfig;
    private final DaoConfig orderHellNoNetBeanDaoConfig;
    private final DaoConfig repairCommitBeanDaoConfig;

    private final CommonWordsDao commonWordsDao;
    private final OrderDetailsBeanDao orderDetailsBeanDao;
    private final OrderHellNoNetBeanDao orderHellNoNetBeanDao;
    private final RepairCommitBeanDao repairCommitBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        commonWordsDaoConfig = daoConfigMap.get(CommonWordsDao.class).clone();
        commonWordsDaoConfig.initIdentityScope(type);

        orderDetailsBeanDaoConfig = daoConfigMap.get(OrderDetailsBeanDao.class).clone();
        orderDetailsBeanDaoConfig.initIdentityScope(type);

        orderHellNoNetBeanDaoConfig = daoConfigMap.get(OrderHellNoNetBeanDao.class).clone();
        orderHellNoNetBeanDaoConfig.initIdentityScope(type);

        repairCommitBeanDaoConfig = daoConfigMap.get(RepairCommitBeanDao.class).clone();
        repairCommitBeanDaoConfig.initIdentityScope(type);

        commonWordsDao = new CommonWordsDao(commonWordsDaoConfig, this);
        orderDetailsBeanDao = new OrderDetailsBeanDao(orderDetailsBeanDaoConfig, this);
        orderHellNoNetBeanDao = new OrderHellNoNetBeanDao(orderHellNoNetBeanDaoConfig, this);
        repairCommitBeanDao = new RepairCommitBeanDao(repairCommitBeanDaoConfig, this);

        registerDao(CommonWords.class, commonWordsDao);
        registerDao(OrderDetailsBean.class, orderDetailsBeanDao);
        registerDao(OrderHellNoNetBean.class, orderHellNoNetBeanDao);
        registerDao(RepairCommitBean.class, repairCommitBeanDao);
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

    public RepairCommitBeanDao getRepairCommitBeanDao() {
        return repairCommitBeanDao;
    }
}
