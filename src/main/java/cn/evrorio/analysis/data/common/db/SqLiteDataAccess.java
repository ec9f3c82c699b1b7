/*
 * Base for table accessors: the constructor passes the context to BaseContentHelper and then
 * copies the inherited uri into mUri for subclasses to use.
 */
package cn.evrorio.analysis.data.common.db;

import android.content.Context;
import android.net.Uri;

import cn.evrorio.analysis.db.BaseContentHelper;

/**
 * 通过 TestinABContentProvider 访问SDK自己的SQLite库。子类的 buildUri 给出表的URI（mUri），
 * createHandler 给出处理该URI的 DbRouter。
 */
public abstract class SqLiteDataAccess extends BaseContentHelper {

    protected Uri mUri;

    public SqLiteDataAccess(Context context) {
        super(context);
        mUri = uri;
    }
}
