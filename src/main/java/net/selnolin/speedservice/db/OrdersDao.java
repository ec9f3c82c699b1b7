/*
 * Provides one shared gateway to the locally stored grab-order records by wrapping the generated
 * greenDAO DAO taken from GreenDaoHelper's session. Rows are filtered by order status and order
 * id. Lookups by id go through unique(), so the delete-by-id and status-update helpers first fetch
 * the matching row and do nothing when none exists. Each write goes through an InTx call, so a
 * whole list is inserted, updated or deleted inside one transaction.
 */
package net.selnolin.speedservice.db;

import java.util.List;

import net.selnolin.speedservice.db.gen.GrabOrdersBeanDao;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrdersDao {
    /**
     * Obtained once in the constructor; every method in the class works through this DAO.
     */
    private GrabOrdersBeanDao mGrabOrdersBeanDao;

    private OrdersDao() {
        mGrabOrdersBeanDao = GreenDaoHelper.getInstance().getDaoSession().getGrabOrdersBeanDao();
    }

    private static class Singleton {
        /**
         * Created on the first getInstance call by the holder idiom, so GreenDaoHelper's session
         * must be ready by then.
         */
        private static final OrdersDao INSTANCE = new OrdersDao();
    }

    public static OrdersDao getInstance() {
        return Singleton.INSTANCE;
    }


    public void insertOrders(List<GrabOrdersBean> grabOrdersBeanList) {
        mGrabOrdersBeanDao.insertInTx(grabOrdersBeanList);
    }

    public void insertOrder(GrabOrdersBean grabOrdersBean) {
        mGrabOrdersBeanDao.insertInTx(grabOrdersBean);
    }

    /**
     * 根据接单状态删除所有数据
     */
    public void deleteGrabOrders(int orderState) {
        // Loads the matching rows first and then deletes that list in one transaction; with no
        // matches the list is empty.
        mGrabOrdersBeanDao.deleteInTx(getOrders(orderState));
    }

    public void deleteGrabOrder(int orderId, int orderState) {
        GrabOrdersBean grabOrdersBean = getOrder(orderId, orderState);
        if (grabOrdersBean != null) {
            mGrabOrdersBeanDao.deleteInTx(grabOrdersBean);
        }
    }

    public void deleteGrabOrder(int orderId) {
        GrabOrdersBean grabOrdersBean = getOrder(orderId);
        if (grabOrdersBean != null) {
            mGrabOrdersBeanDao.deleteInTx(grabOrdersBean);
        }
    }

    public void deleteGrabOrders(List<GrabOrdersBean> grabOrdersBeanList) {
        mGrabOrdersBeanDao.deleteInTx(grabOrdersBeanList);
    }

    /**
     * 根据订单状态查询所有接单订单
     */
    public List<GrabOrdersBean> getOrders(int orderState) {
        // For example, orders 3, 9 and 5 in status 1 come back as 9, 5, 3.
        QueryBuilder<GrabOrdersBean> qb = mGrabOrdersBeanDao.queryBuilder().where(
                GrabOrdersBeanDao.Properties.Order_status.eq(orderState)
        ).orderDesc(GrabOrdersBeanDao.Properties.Order_id);//降序，由大到小
        return qb.build().list();
    }

    /**
     * 根据订单ID和订单状态查询某条数据
     */
    public GrabOrdersBean getOrder(int orderId, int orderState) {
        QueryBuilder<GrabOrdersBean> queryBuilder = mGrabOrdersBeanDao.queryBuilder()
                .where(
                        GrabOrdersBeanDao.Properties.Order_id.eq(orderId),
                        GrabOrdersBeanDao.Properties.Order_status.eq(orderState));
        // greenDAO's unique() returns null when nothing matches and throws if more than one row
        // matches both conditions.
        return queryBuilder.build().unique();
    }

    /**
     * 只根据订单ID获取接单信息
     */
    public GrabOrdersBean getOrder(int orderId) {
        QueryBuilder<GrabOrdersBean> queryBuilder = mGrabOrdersBeanDao.queryBuilder()
                .where(GrabOrdersBeanDao.Properties.Order_id.eq(orderId));
        // Same rule as above: null for an unknown id, and an exception if the id occurs in several
        // rows, such as once per status.
        return queryBuilder.build().unique();
    }

    /**
     * 跟新某条数据
     */
    public boolean updateOrder(int orderId, int orderState, int newOrderState) {
        // Only a row whose current status equals orderState is changed. For example,
        // updateOrder(7, 1, 2) moves order 7 from status 1 to 2, but returns false if order 7 is
        // already in status 2.
        GrabOrdersBean grabOrdersBean = getOrder(orderId, orderState);
        if (grabOrdersBean != null) {
            grabOrdersBean.setOrder_status(newOrderState);
            mGrabOrdersBeanDao.updateInTx(grabOrdersBean);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新某条数据
     */
    public void updateOrder(GrabOrdersBean grabOrdersBean) {
        mGrabOrdersBeanDao.updateInTx(grabOrdersBean);
    }

    /**
     * 跟新多条数据
     */
    public void updateOrders(List<GrabOrdersBean> grabOrdersBeanList) {
        mGrabOrdersBeanDao.updateInTx(grabOrdersBeanList);
    }

    /**
     * 按照当前状态查询订单的数量
     */
    public long getOrdersCount(int orderState) {
        // Counts in the database without loading the entities.
        return mGrabOrdersBeanDao.queryBuilder().where(
                GrabOrdersBeanDao.Properties.Order_status.eq(orderState)
        ).count();
    }

    /**
     * 获取数据表的所有的订单的数量
     */
    public long getOrdersCount() {
        return mGrabOrdersBeanDao.queryBuilder().count();
    }


    /**
     * 清除数据
     */
    public void clearData() {
        // Removes every row whatever its status.
        mGrabOrdersBeanDao.deleteAll();
    }


}
