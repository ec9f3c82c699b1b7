/*
 * Builder-style switches for init: each setter stores one flag and returns this, so calls chain,
 * as in new TestinDataConfig().collectCrash(true).collectUserSteps(true). All flags default to
 * false, and the package-private fields are read directly by TestinDataApi.
 */
package cn.evrorio.analysis.data;

/**
 * TestinDataApi.init 的配置
 */
public class TestinDataConfig {

    boolean openShake;
    boolean collectCrash;
    boolean collectANR;
    boolean collectLogCat;
    boolean collectUserSteps;

    /** 是否支持摇一摇反馈 */
    public TestinDataConfig openShake(boolean open) {
        openShake = open;
        return this;
    }

    /** 是否收集崩溃信息 */
    public TestinDataConfig collectCrash(boolean collect) {
        collectCrash = collect;
        return this;
    }

    /** 是否收集ANR信息 */
    public TestinDataConfig collectANR(boolean collect) {
        collectANR = collect;
        return this;
    }

    /** 是否收集LogCat输出的日志信息 */
    public TestinDataConfig collectLogCat(boolean collect) {
        collectLogCat = collect;
        return this;
    }

    /** 是否收集用户操作步骤 */
    public TestinDataConfig collectUserSteps(boolean collect) {
        collectUserSteps = collect;
        return this;
    }
}
