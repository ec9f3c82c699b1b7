// Stand-in for android.databinding.ObservableLong of the unserved com.android.databinding:library.
package android.databinding;

public class ObservableLong extends BaseObservable {
    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    // Listeners hear only real changes.
    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
