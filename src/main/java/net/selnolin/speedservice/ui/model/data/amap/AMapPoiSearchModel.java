/*
 * A model with no state or behaviour: neither constructor does anything, the Context is never
 * read, and the nested Retrofit interface declares no endpoints.
 */
package net.selnolin.speedservice.ui.model.data.amap;

import android.content.Context;

import net.selnolin.speedservice.base.BaseModel;

/*
 * description: 高德地图服务Model
 *
 */
public class AMapPoiSearchModel extends BaseModel {

    public AMapPoiSearchModel() {
    }

    public AMapPoiSearchModel(Context context) {
    }

    /*
     * description:填入Retrofit数据请求参数值填入处,完成Model层定义
     */
    public interface AMapPoiSearchService {
    }
}
