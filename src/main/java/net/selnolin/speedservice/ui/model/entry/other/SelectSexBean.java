/*
 * Holds the three labels of a sex-selection choice (male, female and cancel), plus one visibility
 * flag for each of the first two.
 */
package net.selnolin.speedservice.ui.model.entry.other;

/**
 * <p>选择性别</>
 */

public class SelectSexBean {

    private String maleName;
    private String femaleName;
    private String cancleName;

    /**
     * Per the comments, 1 hides and 2 shows; a new instance holds 0, which matches neither, so
     * callers should set both flags explicitly.
     */
    private int maleIsVisi;//1是隐藏 2是展示
    private int femaleIsVisi;//1是隐藏 2是展示


    public String getMaleName() {
        return maleName;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    public String getCancleName() {
        return cancleName;
    }

    public void setCancleName(String cancleName) {
        this.cancleName = cancleName;
    }

    public int getMaleIsVisi() {
        return maleIsVisi;
    }

    public void setMaleIsVisi(int maleIsVisi) {
        this.maleIsVisi = maleIsVisi;
    }

    public int getFemaleIsVisi() {
        return femaleIsVisi;
    }

    public void setFemaleIsVisi(int femaleIsVisi) {
        this.femaleIsVisi = femaleIsVisi;
    }

    /**
     * Prints the flags as raw numbers, for example maleIsVisi=2, not as shown or hidden.
     */
    @Override
    public String toString() {
        return "SelectSexBean{" +
                "maleName='" + maleName + '\'' +
                ", femaleName='" + femaleName + '\'' +
                ", cancleName='" + cancleName + '\'' +
                ", maleIsVisi=" + maleIsVisi +
                ", femaleIsVisi=" + femaleIsVisi +
                '}';
    }
}
