/*
 * Immutable record of one component value, with the components key and experiment id it came from
 * and a flag for whether it should be uploaded.
 */
package cn.evrorio.analysis;

/**
 * 实验组件：组件值及所属实验
 */
public class ExperimentComponent {
    public final Object value;
    public final String componentsKey;
    public final String expId;
    public final boolean shouldUpload;

    public ExperimentComponent(Object value, String componentsKey, String expId, boolean shouldUpload) {
        this.value = value;
        this.componentsKey = componentsKey;
        this.expId = expId;
        this.shouldUpload = shouldUpload;
    }
}
