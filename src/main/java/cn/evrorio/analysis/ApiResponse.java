/*
 * Plain data holder whose public fields are filled in one by one and which has no logic of its
 * own; experiments and components stay unparsed JSON array strings until a reader parses them.
 */
package cn.evrorio.analysis;

/**
 * 服务端分配接口的返回
 */
public class ApiResponse {

    /**
     * 分配配置，AllocationCache/ExperimentCache 保存它
     */
    public static class AllocationConfig {
        public String md5;
        public int uploadCount;
        public int gatherInterval;
        public int downApiInterval;
        public int downApiTimes;
        public int upApiInterval;
        public int upApiTimes;
        public boolean l2Enabled;
        public boolean l3Enabled;
        public boolean l4Enabled;
        /** 实验列表 JSON 数组 */
        public String experiments;
        /** 服务端格式的组件列表 JSON 数组 */
        public String components;
    }
}
