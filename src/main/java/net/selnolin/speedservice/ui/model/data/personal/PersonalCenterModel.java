/*
 * Supplies data for the rider's personal center. One POST, sent through a Retrofit proxy built in
 * either constructor, fetches the center information. The tab titles come from a string-array
 * resource. On the network path, the Observable, the activity and an observer wrapping the
 * listener go to getData.
 */
package net.selnolin.speedservice.ui.model.data.personal;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseModel;
import net.selnolin.speedservice.http.base.BaseDisposableObserver;
import net.selnolin.speedservice.http.base.RetrofitServiceGenerator;
import net.selnolin.speedservice.listener.network.IHttpRequestListener;
import net.selnolin.speedservice.ui.model.entry.base.BaseResponse;
import net.selnolin.speedservice.ui.model.entry.response.EmptyBean;
import net.selnolin.speedservice.ui.model.entry.response.PersonCenterBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class PersonalCenterModel extends BaseModel {

    private PersonalCenterService mPersonalCenterService;

    public PersonalCenterModel() {
        this.mPersonalCenterService = RetrofitServiceGenerator.getInstance().createService(PersonalCenterService.class);
    }

    public PersonalCenterModel(Context context) {
        this.mPersonalCenterService = RetrofitServiceGenerator.getInstance().createServiceWithCommon(PersonalCenterService.class, this.getCommonRequest());
    }

    public void getRiderPersonalCenter(BaseActivity activity, IHttpRequestListener<BaseResponse<PersonCenterBean>> listener) {
        this.getData(activity, mPersonalCenterService.getRiderPersonalCenter(), new BaseDisposableObserver<BaseResponse<PersonCenterBean>>(listener) {
        });
    }

    /**
     * Reads text_tab_title_personal from the given context's resources. The titles keep the order
     * of the array in the resource file.
     */
    public List<String> getTabTitles(Context context) {

        // Arrays.asList returns a fixed-size list backed by the array. Adding or removing titles
        // throws UnsupportedOperationException, but replacing an element is allowed.
        List<String> titles = Arrays.asList(context.getResources().getStringArray(R.array.text_tab_title_personal));

        return titles;
    }

    /**
     * Endpoint declarations that Retrofit reads. CenterIndex takes no parameters, while CheckOrder
     * sends its map as query parameters.
     */
    public interface PersonalCenterService {

        //骑手个人中心
        @POST("rider/rider/CenterIndex")
        Observable<BaseResponse<PersonCenterBean>> getRiderPersonalCenter();

        //订单确认送达
        @POST("rider/order/CheckOrder")
        Observable<BaseResponse<EmptyBean>> completeOrder(@QueryMap Map<String, Object> paramsMap);
    }

}
