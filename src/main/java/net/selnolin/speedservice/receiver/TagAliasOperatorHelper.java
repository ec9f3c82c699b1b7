/*
 * Process-wide singleton that issues JPush tag and alias calls. handleAction picks one of three
 * JPush operations from a TagAliasBean, logs it and posts an RxBus event carrying the caller's
 * sequence number. deleteTag and deleteAlias issue the matching removal calls with fixed sequence
 * constants, and deleteTag also resets the tag list stored in SharedPreferences.
 */
package net.selnolin.speedservice.receiver;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;
import java.util.regex.Pattern;

import net.selnolin.mobile.lib_common.bus.RxBus;
import net.selnolin.mobile.lib_common.bus.RxBusMsgEvent;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.Constants;

/**
 * 极光推送 标签(tag)与别名(alias)的设置和删除。
 * 设置成功后通过 RxBus 发送 jpushTagsAliasTag / 301，由 AMapLocationService 接收。
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    public static final int ACTION_ADD = 1; // 添加tag
    public static final int ACTION_SET = 2; // 设置tag / 别名

    // 极光规定的有效字符：字母、数字、下划线、汉字及 @!#$&*+=.|
    private static final Pattern VALID_TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * Private, so the only instance is the one held by Singleton.
     */
    private TagAliasOperatorHelper() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * runs only once even under concurrent calls.
     */
    private static class Singleton {
        private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    }

    public static TagAliasOperatorHelper getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Returns false for null or empty input; otherwise it returns true only when every character
     * is in the allowed set. For example, "rider_01" passes and "rider 01" fails on the space.
     */
    public boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && VALID_TAG_ALIAS.matcher(s).matches();
    }

    /**
     * 设置别名(isAliasAction)或添加/设置标签，sequence 为本次操作的序号
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // The alias flag takes priority: when isAliasAction is true, action and tags are ignored.
        // Any action other than ACTION_ADD, including the default 0, falls through to setTags,
        // which replaces the whole tag set rather than adding to it.
        if (tagAliasBean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else if (tagAliasBean.action == ACTION_ADD) {
            JPushInterface.addTags(context, sequence, tagAliasBean.tags);
        } else {
            JPushInterface.setTags(context, sequence, tagAliasBean.tags);
        }
        LOG.d(TAG, "handleAction: sequence==" + sequence + "==alias==" + tagAliasBean.alias + "==tags==" + tagAliasBean.tags);
        // The event is posted as soon as the JPush call is issued, not after JPush reports a
        // result.
        RxBus.getInstance().post(new RxBusMsgEvent<>(sequence, Constants.JPUSH_TAGS_ALIAS_TAG, Constants.JPUSH_TAGS_ALIAS_STATE));
    }

    /**
     * 删除全部标签，并清掉本地记录的标签，下次接单时重新设置
     */
    public void deleteTag(Context context) {
        // Uses a fixed sequence constant rather than a caller-supplied one; deleteAlias does the
        // same with its own constant.
        JPushInterface.cleanTags(context, Constants.MSG_SET_TAGS);
        // Writes "[]", an empty JSON array, as the recorded tag list.
        SharedPreferencesHelper.getInstanse().setParam(Constants.JPUSH_TAGS, "[]");
    }

    public void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, Constants.MSG_SET_ALIAS);
    }

    /**
     * Plain holder filled in by callers. tags is used only when isAliasAction is false and alias
     * only when it is true, though both are logged either way.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
