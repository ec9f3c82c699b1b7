/*
 * Shared base for the order tabs. It holds the status code a tab lists (orderType) and reconciles
 * server order lists with the local OrdersDao cache. Subclasses request the orders and pass the
 * response to handleServerOrders. On the calling thread, that method deletes cached orders that
 * differ from the server, filters the server list to this tab's status, and calls the
 * subHandleOrders hook. Next it delivers the result through resultOrders. Finally it syncs the
 * database on an io thread and then calls subSecondHandleOrders. getOrdersFromLocal reads the
 * cache on io and delivers on the main thread.
 */
package net.selnolin.speedservice.ui.viewmodel.fragment.home;

import android.content.Context;

import cn.evrorio.analysis.bug.BugOutApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseRVVM;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.listener.order.IGetCommonOrder;
import net.selnolin.speedservice.listener.order.IOrderResult;
import net.selnolin.speedservice.ui.model.data.home.MainModel;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;
import net.selnolin.speedservice.ui.viewmodel.recycleview.OrderRVVM;

/**
 * @explain：抢单和订单的公有属性view的viewModel层
 */

public abstract class BaseOrderVM extends BaseViewModel implements IGetCommonOrder {

    protected final String TAG=getClass().getSimpleName();
    /**
     * Order status this tab lists; 7 is the grab tab. handleServerOrders turns a value of 0 or
     * less into 7.
     */
    protected int orderType;
    protected MainModel mMainModel;

    /**
     * 与服务器数据不一致而被删除的本地订单数量
     */
    protected int pickupOrderNum;

    public BaseOrderVM(Context context, BaseActivity activty, BaseFragment fragment) {
        super(context, activty,fragment);
    }

    @Override
    public void initModel() {
        mMainModel=new MainModel(mContext);
    }

    @Override
    public void getBindData(IHttpRequestListener listener) {

    }


    /**
     * 设置当前model的分页订单状态
     */
    public void setOrderType(int orderType) {
        // Must be set before fetching; filtering, the local query and the tab title index all use
        // it.
        this.orderType = orderType;
    }
    /**
     * 从服务器获取数据
     * @param listener 这个是业务层用来监听服务器返回的数据的
     */
    @Override
    public void getOrdersFromServer(IOrderResult listener) {
        // The base class only logs. Subclasses issue the request and pass the response to
        // handleServerOrders.
        LOG.d(TAG,"-->( "+orderType+" )    getOrdersFromServer: 刷新完成，手动刷新，开始从服务器生上获取数据");
    }

    /**
     * 处理服务器返回的数据
     * @param listenerr
     */
    protected void handleServerOrders(BaseResponse<List<GrabOrdersBean>> listBaseResponse,IOrderResult listenerr){
        List<GrabOrdersBean> serverGrabOrderList = listBaseResponse.getData();
        final OrdersDao ordersDao = OrdersDao.getInstance();
        // An unset or non-positive type falls back to 7, the grab tab.
        if(orderType<=0){
            orderType=7;
        }

        // Stale-row deletion and status filtering run only when a listener is given. With a null
        // listener the unfiltered list still reaches subHandleOrders and the database sync.
        if(listenerr!=null){
            // Reset for each response, so the count covers only this batch.
            pickupOrderNum=0;
            LOG.i(TAG, "handleServerOrders: 列表类型=="+"orderType=="+orderType);
            Iterator<GrabOrdersBean> iterator  = serverGrabOrderList.iterator();
            while (iterator.hasNext()){
                GrabOrdersBean grabOrdersBean = iterator.next();
                int orderId = grabOrdersBean.getOrder_id();
                //每次服务器返回的数据，先和本地比较，如果相同的order_id返回的对象也不同
                //则说明数据已经更新，需要把本地的订单删除。
                GrabOrdersBean localGrabOrdersBeanTmp = ordersDao.getOrder(orderId);
                if(localGrabOrdersBeanTmp!=null){//本地有师出同源的订单，先更新一次
                    // Both beans get the same local id before their toString forms are compared,
                    // so only differences in server fields decide deletion.
                    grabOrdersBean.setId(localGrabOrdersBeanTmp.getId());
                    if(!grabOrdersBean.toString().equals(localGrabOrdersBeanTmp.toString())){
                        LOG.i(TAG, "handleServerOrders: 需要删除本地的单子信息=="+localGrabOrdersBeanTmp.toString());
                        // Each cached order whose text differs is deleted and counted; e.g. two
                        // changed orders leave pickupOrderNum at 2.
                        ordersDao.deleteGrabOrder(orderId);
                        pickupOrderNum++;
                    }
                }

                int orderTypeTmp = grabOrdersBean.getOrder_status();
                // Orders with a different status are dropped through the iterator, which avoids
                // ConcurrentModificationException. On the grab tab a mismatch is also logged and
                // reported to BugOutApi.
                if(orderTypeTmp!=orderType){
                    if(orderType==7){
                        StringBuilder sb=new StringBuilder();
                        sb.append("handleServerOrders: 列表类型为 当前为orderType==="+orderType
                                +"==实际为=="+orderTypeTmp);
                        sb.append("\n");
                        sb.append("handleServerOrders: 订单详情为=="+grabOrdersBean.toString());
                        LOG.e(TAG,sb.toString());

                        BugOutApi.reportException(new Exception(sb.toString()));
                    }

                    iterator.remove();
                }
            }
        }
        //继续处理服务器返回的数据
        subHandleOrders(serverGrabOrderList,listenerr);

        //利用服务器返回的数据loadData
        if(listenerr!=null){
            // The listener receives the filtered list before the database sync starts.
            resultOrders(serverGrabOrderList,listenerr);
        }
        // Copied into a final local because the lambda runs later on an io thread, when the next
        // response may already have reset pickupOrderNum.
        final int stalePickupNum=pickupOrderNum;

        //处理本地维护的数据库
        Observable.empty()
                .doOnSubscribe(disposable -> {

                    // The work sits in doOnSubscribe of an empty Observable subscribed on
                    // Schedulers.io(), so the DAO calls run off the calling thread and nothing is
                    // emitted.
                    List<GrabOrdersBean> localGrabOrderList = ordersDao.getOrders(orderType);
                    LOG.i(TAG, localGrabOrderList.size()+"===handleServerOrders: 本地获取的数据==="
                            + localGrabOrderList.toString());
                    LOG.i(TAG, serverGrabOrderList.size()+"===onRequestSuccess: 服务器获取的数据=="
                            + serverGrabOrderList.toString());

                    // With an empty cache, all server orders are inserted. The event post and
                    // subSecondHandleOrders run only in the else branch.
                    if (localGrabOrderList.size()<=0) {
                        LOG.i(TAG,"handleServerOrders: 本地没有数据直接插入数据！！");
                        ordersDao.insertOrders(serverGrabOrderList);
                    } else {
                        List<GrabOrdersBean> removeOrderList = new ArrayList<>(localGrabOrderList);
                        List<GrabOrdersBean> addOrderList = new ArrayList<>(serverGrabOrderList);
                        List<GrabOrdersBean> updateOrderList = new ArrayList<>(serverGrabOrderList);
                        // These set differences use the beans' equals. For example, with local
                        // {A,B} and server {B,C}, remove is {A}, add is {C} and update is {B}.
                        removeOrderList.removeAll(serverGrabOrderList);
                        addOrderList.removeAll(localGrabOrderList);
                        updateOrderList.removeAll(addOrderList);

                        if(removeOrderList.size()>0){
                            LOG.i(TAG, "onRequestSuccess: 本地需要删除订单=="+removeOrderList.toString());
                            ordersDao.deleteGrabOrders(removeOrderList);
                        }
                        if(addOrderList.size()>0){
                            LOG.i(TAG, addOrderList.size()+"onRequestSuccess: 服务器需要添加订单 id不为空的  =="+addOrderList.toString());
                            ordersDao.insertOrders(addOrderList);
                        }
                        if(updateOrderList.size()>0){
                            LOG.i(TAG, "onRequestSuccess: 服务器需要更新的订单=="+updateOrderList.toString());
                            List<GrabOrdersBean> updateOrderListServer=new ArrayList<>();
                            for (int i=0;i<updateOrderList.size();i++){
                                GrabOrdersBean serverGrabOrder = updateOrderList.get(i);
                                // Each shared order is reloaded by id and type and given the local
                                // id. It is queued only if its toString differs from the cached
                                // copy.
                                GrabOrdersBean localGrabOrder = ordersDao.getOrder(serverGrabOrder.getOrder_id(), orderType);
                                serverGrabOrder.setId(localGrabOrder.getId());
                                if(!serverGrabOrder.toString().equals(localGrabOrder.toString())){
                                    updateOrderListServer.add(serverGrabOrder);
                                }
                            }

                            LOG.i(TAG, "onRequestSuccess: 服务器需要更新的订单处理过的=="+updateOrderListServer.toString());
                            ordersDao.updateOrders(updateOrderListServer);
                        }

                        // When this batch deleted stale cached orders, the "grabOrder" code 7
                        // event is posted.
                        if(stalePickupNum>0) {
                            RxBus.getInstance().post(new RxBusMsgEvent<>(null,"grabOrder",7));
                        }
                        //第二次处理，在更新数据库之后交给子类处理
                        subSecondHandleOrders(serverGrabOrderList,listenerr);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();

    }


    /**
     * 用于处理服务器返回数据的结果
     * @param serverGrabOrderList 服务器返回数据
     * @param listener
     */
    public void resultOrders(List<GrabOrdersBean> serverGrabOrderList, IOrderResult listener) {
        // The listener first gets the type and the orders, then the tab title text.
        listener.orderResult(orderType,serverGrabOrderList);
        List<String> tabTitles = mMainModel.getTabTitles(mContext);
        // The tab index equals orderType, except 7 maps to 0. For example, type 7 with 3 orders
        // sends the first four characters of tabTitles[0] followed by "3".
        int position=orderType;
        if(position==7){//抢单
            position=0;
        }
        listener.tabTitleResult(orderType,tabTitles.get(position).substring(0,4)+serverGrabOrderList.size());
    }
    /**
     * 子类继承 处理服务器返回数据
     * @param serverGrabOrderList
     */
    protected void subHandleOrders(List<GrabOrdersBean> serverGrabOrderList
            , IOrderResult listener) {

    }

    /**
     * 第二次处理，在更新数据库之后交给子类处理
     * @param serverGrabOrderList
     */
    protected void subSecondHandleOrders(List<GrabOrdersBean> serverGrabOrderList, IOrderResult listener){

    }
    /**
     * 从本地获取数据
     * @param listener 这个是业务层用来接收订单数据的
     */
    @Override
    public void getOrdersFromLocal(IOrderResult listener) {
        LOG.d(TAG,"-->( "+orderType+" )   getOrdersFromLocal: 刷新完成，开始从本地获取数据");

        // Reads the cache for this type on io and delivers on the main thread; with a null
        // listener nothing is delivered.
        Observable
                .fromCallable(() -> OrdersDao.getInstance().getOrders(orderType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(grabOrdersBeans -> {
                        if(listener!=null){
                            LOG.i(TAG, grabOrdersBeans.size()+"===getOrdersFromLocal: 本地获取的数据=="+grabOrdersBeans.toString());
                                resultOrders(grabOrdersBeans,listener);

                        }
                });

    }

    /**
     * 描述：针对不同的事物，处理不同的业务方法
     */
    @Override
    public void changeOrderState(GrabOrdersBean grabOrdersBean,IOrderResult listener) {
        LOG.d(TAG,"-->( "+orderType+" )   changeOrderState: 改变订单的状态");
    }

    @Override
    public void handlerRVItem(BaseRVVM baseRVVM, Object obj) {
        LOG.d(TAG,"-->( "+orderType+" )   handlerRVItem: 处理每个列表的itemvm逻辑");
        // The casts require an OrderRVVM item model and a GrabOrdersBean object.
        subHandlerRVItem((OrderRVVM) baseRVVM, (GrabOrdersBean) obj);
    }

    /**
     * 当前列表的订单类型
     * @return
     */
    @Override
    public int orderType(){
        return orderType;
    }

    /**
     * 交给子类实现个性化需求
     *
     * @param orderRVVM
     * @param grabOrdersBean
     */
    protected abstract void subHandlerRVItem(OrderRVVM orderRVVM, GrabOrdersBean grabOrdersBean);

}
