// Stand-in for the jzxiang pickerview's com.jzxiang.pickerview.TimePickerDialog: a bottom DialogFragment
// with a title bar (cancel / title / sure, in the theme colour) over Android's NumberPickers for year and
// month (labelled with the year/month texts). "Sure" reports the first day of the chosen month, 00:00 local
// time, in ms to the callback and closes; "cancel" just closes. The choice is kept for the next show.
package com.jzxiang.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    /**
     * These defaults are the stub's own. The library defaults to Chinese cancel, sure, year and
     * month labels and a red theme colour.
     */
    private String mCancelText = "Cancel", mSureText = "OK", mTitleText = "", mYearText = "", mMonthText = "";
    private Type mType = Type.YEAR_MONTH;
    private int mThemeColor = Color.DKGRAY;
    private OnDateSetListener mCallBack;
    private long mCurrentMillseconds = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mCurrentMillseconds);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(mThemeColor);
        TextView cancel = text(ctx, mCancelText), title = text(ctx, mTitleText), sure = text(ctx, mSureText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setGravity(Gravity.CENTER);
        int year = c.get(Calendar.YEAR);
        NumberPicker yearPicker = picker(ctx, year - 10, year + 10, year, mYearText);
        NumberPicker monthPicker = picker(ctx, 1, 12, c.get(Calendar.MONTH) + 1, mMonthText);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        root.addView(bar);
        root.addView(wheels);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            mCurrentMillseconds = chosen.getTimeInMillis();
            if (mCallBack != null) mCallBack.onDateSet(this, mCurrentMillseconds);
            dismiss();
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView text(Context ctx, String s) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static NumberPicker picker(Context ctx, int min, int max, int value, String unit) {
        NumberPicker p = new NumberPicker(ctx);
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) labels[i - min] = (i < 10 ? "0" + i : String.valueOf(i)) + unit;
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDisplayedValues(labels);
        p.setValue(value);
        // The wheels stop at their ends, where the library's wheels wrap round by default.
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return p;
    }

    public static class Builder {
        private final TimePickerDialog d = new TimePickerDialog();

        public Builder setCancelStringId(String s) {
            d.mCancelText = s;
            return this;
        }

        public Builder setSureStringId(String s) {
            d.mSureText = s;
            return this;
        }

        public Builder setTitleStringId(String s) {
            d.mTitleText = s;
            return this;
        }

        public Builder setYearText(String s) {
            d.mYearText = s;
            return this;
        }

        public Builder setMonthText(String s) {
            d.mMonthText = s;
            return this;
        }

        public Builder setType(Type type) {
            d.mType = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            d.mThemeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            d.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return d;
        }
    }
}
